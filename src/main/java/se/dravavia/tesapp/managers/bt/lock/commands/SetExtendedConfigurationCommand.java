/*
 * Sends a BtExtendedLockConfiguration to the lock as command 55, serialised into a buffer that
 * becomes the length-prefixed parameter block.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import se.dravavia.tesapp.managers.bt.commonlock.BtExtendedLockConfiguration;

public class SetExtendedConfigurationCommand extends BaseCommand {

    private BtExtendedLockConfiguration configuration;

    public SetExtendedConfigurationCommand(BtExtendedLockConfiguration config) {
        configuration = config;
    }

    @Override
    protected byte[] getParamData() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // A null configuration gives null parameter data, which writeParamData sends as length 0
        // with no bytes following.
        if(configuration == null) {
            return null;
        } else {
            configuration.writeToStream(new DataOutputStream(bos));
            return bos.toByteArray();
        }
    }

    public int cmdId() {
        return 55;
    }
}
