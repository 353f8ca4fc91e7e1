/*
 * Reads the lock's extended configuration with command 54 into a BtExtendedLockConfiguration held
 * on the command. The inner response's constructor parses the common header and throws on an error
 * status before it reads the payload from the same stream, so the configuration is only built from
 * a reply with status 1.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.DataInputStream;
import java.io.IOException;

import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.commonlock.BtExtendedLockConfiguration;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;

import timber.log.Timber;

public class GetExtendedConfigurationCommand extends BaseCommand {

    private BtExtendedLockConfiguration configuration = null;

    public GetExtendedConfigurationCommand() {
    }

    public int cmdId() {
        return 54;
    }

    public BtExtendedLockConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    protected void handleResponse(BtKey key, LockConnection connection) throws IOException {
        ConfigurationResponse response = new ConfigurationResponse(connection.inputStream());
        response.throwLockExceptionIfStatusCodeWithError();
    }

    /**
     * This is a non-static inner class that writes the enclosing command's configuration field, so
     * getConfiguration stays null whenever parsing or the status check throws.
     */
    public class ConfigurationResponse extends CommandResponse {
        public ConfigurationResponse(DataInputStream dis) throws IOException {
            super(dis);

            throwLockExceptionIfStatusCodeWithError();
            configuration = new BtExtendedLockConfiguration();
            configuration.readFromStream(dis);
            Timber.i(configuration.toString());
        }
    }
}
