/*
 * Sends a BtLockConfiguration to the lock as command 51, serialised into a buffer that becomes the
 * length-prefixed parameter block.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import se.dravavia.tesapp.managers.bt.commonlock.BtLockConfiguration;

public class SetConfigurationCommand extends BaseCommand {

    private BtLockConfiguration configuration;

    public SetConfigurationCommand(BtLockConfiguration config) {
        configuration = config;
    }

    @Override
    protected byte[] getParamData() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        configuration.writeToStream(new DataOutputStream(bos));

        return bos.toByteArray();
    }

    public int cmdId() {
        return 51;
    }
}
