/*
 * Reads the lock's configuration with command 50 into a BtLockConfiguration held on the command.
 * The inner response's constructor parses the header and records itself as lastResponse, so the
 * battery getters see it. It then throws on an error status, and only after that reads the
 * configuration payload from the same stream.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.DataInputStream;
import java.io.IOException;

import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.commonlock.BtLockConfiguration;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;

import timber.log.Timber;

public class GetConfigurationCommand extends BaseCommand {

    private BtLockConfiguration configuration = null;

    public GetConfigurationCommand() {
    }

    public int cmdId() {
        return 50;
    }

    public BtLockConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    protected void handleResponse(BtKey key, LockConnection connection) throws IOException {
        ConfigurationResponse response = new ConfigurationResponse(connection.inputStream());
        response.throwLockExceptionIfStatusCodeWithError();
    }

    /**
     * This is a non-static inner class that writes the enclosing command's fields, so
     * getConfiguration stays null if the status check throws.
     */
    public class ConfigurationResponse extends CommandResponse {
        public ConfigurationResponse(DataInputStream dis) throws IOException {
            super(dis);
            lastResponse = this;
            throwLockExceptionIfStatusCodeWithError();
            configuration = new BtLockConfiguration();
            configuration.readFromStream(dis);
            Timber.i(configuration.toString());
        }
    }
}
