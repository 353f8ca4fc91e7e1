/*
 * Reads the lock's firmware version with command 60 into a LockFirmwareVersion held on the
 * command. The inner response's constructor parses the common header and throws on an error
 * status. Only after that does it read the version payload from the same stream, so the field is
 * filled only from a reply with status 1.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.DataInputStream;
import java.io.IOException;

import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockFirmwareVersion;

import timber.log.Timber;

public class GetFirmwareversionCommand extends BaseCommand {

    private LockFirmwareVersion configuration = null;

    public GetFirmwareversionCommand() {
    }

    public int cmdId() {
        return 60;
    }

    public LockFirmwareVersion getConfiguration() {
        return configuration;
    }

    @Override
    protected void handleResponse(BtKey key, LockConnection connection) throws IOException {
        ConfigurationResponse response = new ConfigurationResponse(connection.inputStream());
        response.throwLockExceptionIfStatusCodeWithError();
    }

    /**
     * This is a non-static inner class that writes the enclosing command's field, so
     * getConfiguration stays null when parsing or the status check throws.
     */
    public class ConfigurationResponse extends CommandResponse {
        public ConfigurationResponse(DataInputStream dis) throws IOException {
            super(dis);

            throwLockExceptionIfStatusCodeWithError();
            configuration = new LockFirmwareVersion();
            configuration.readFromStream(dis);
            Timber.i(configuration.toString());
        }
    }
}
