/*
 * Runs a lock firmware upgrade over one connection. It sends the firmware descriptor and, if the
 * lock accepts it, streams the image in fixed-size chunks, then sends a finalize command. It then
 * closes the link and polls until it can reconnect. The two inner commands share the outer
 * firmware, the inherited isCancelled flag and the progress observer. So cancelling stops chunk
 * writing, skips finalizing and ends the reconnect loop. After reconnecting it optionally logs in
 * again and then waits for the operation to finish.
 */
package se.dravavia.tesapp.managers.bt.lock.commands;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import se.dravavia.tesapp.managers.bt.BtKey;
import se.dravavia.tesapp.managers.bt.commonlock.Firmware;
import se.dravavia.tesapp.managers.bt.commonlock.LockConnection;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;
import se.dravavia.tesapp.managers.bt.commonlock.TimedOutException;
import se.dravavia.tesapp.managers.bt.lock.ProgressObserver;

import timber.log.Timber;

public class UpgradeFirmwareCommand extends LongRunningCommand {

    private Firmware firmware;
    private LoginCommand loginCmd;
    /**
     * Optional; while it is null, progress values are computed but go nowhere.
     */
    private ProgressObserver observer;

    public UpgradeFirmwareCommand(Firmware fw, LoginCommand loginCmd) {
        super(120 * 1000);

        this.firmware = fw;
        this.loginCmd = loginCmd;
    }

    public void setProgressObserver(ProgressObserver observer) {
        this.observer = observer;
    }

    /**
     * Progress arrives in thousandths of the image, as computed in WriteFirmware.execute.
     */
    private void notifyProgressObserver(int progress) {
        if (observer != null) {
            observer.onProgressChanged(progress);
        }
    }

    /**
     * The payload of this command is only the firmware descriptor, built in memory; the chunks
     * themselves go out later through WriteFirmware.
     */
    @Override
    protected byte[] getParamData() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        firmware.writeDescriptorToStream(dos);

        return bos.toByteArray();
    }

    @Override
    public void handleResponse(BtKey key, LockConnection connection) throws IOException {
        // This first response answers the descriptor; an error status throws here, before any
        // chunk is written.
        CommandResponse response = new CommandResponse(connection.inputStream());

        response.throwLockExceptionIfStatusCodeWithError();

        // The chunk loop uses the same connection and stops early once isCancelled is set.
        WriteFirmware writeCmd = new WriteFirmware();
        writeCmd.execute(key, connection);

        // A cancelled upgrade is not finalized, but the method still closes the link and falls
        // through to the cancel exception below.
        if (!isCancelled) {
            FinalizeFirmwareUpgrade finalizeCmd = new FinalizeFirmwareUpgrade();
            finalizeCmd.execute(key, connection);
        }

        // Short pause before closing; an interrupt is only printed and the method carries on.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        connection.close();

        // The deadline is 3 * 60 * 1000 = 180000 ms from now; with a 2-second sleep per pass, that
        // allows at most about 90 reconnect attempts.
        long myMaxTimeoutCanceller = System.currentTimeMillis() + 3 * 60 * 1000;

        while (!isCancelled) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Checked after each sleep, so the TimedOutException comes from the first pass that
            // wakes past the deadline.
            if (System.currentTimeMillis() > myMaxTimeoutCanceller) {
                throw new TimedOutException();
            }

            // A failed reopen is not fatal; the loop waits two more seconds and tries again.
            try {
                connection.reopenUpgrade();
            } catch (IOException e) {
                Timber.i("Retrying in two seconds...");
                continue;
            }

            // Login gets one retry after reopenUpgradeAfterFail; an exception from the second
            // attempt propagates out of handleResponse.
            if (loginCmd != null) {
                try {
                    loginCmd.execute(key, connection);
                } catch (Exception e) {
                    Timber.i(e, "Got exception :");
                    connection.reopenUpgradeAfterFail();
                    loginCmd.execute(key, connection);
                }
            }

            // Only the first successful reconnect gets here, and the method returns without
            // looping again.
            waitForOperationFinish(key, connection);
            return;
        }

        // Reached only when isCancelled is set before any reconnect succeeds.
        throw new LockException("Upgrade cancelled.");
    }

    @Override
    public int cmdId() {
        return 0x3D;
    }

    /**
     * Command id 0x3F that adds nothing beyond its id to the base command.
     */
    public class FinalizeFirmwareUpgrade extends BaseCommand {
        @Override
        public int cmdId() {
            return 0x3F;
        }
    }

    public class WriteFirmware extends BaseCommand {
        /**
         * Set at the start of execute and read by writeParamData, so writeParamData relies on
         * execute having run first.
         */
        Firmware.ChunkEnumeration chunksEnum;

        @Override
        public void execute(BtKey key, LockConnection connection) throws IOException {
            chunksEnum = (Firmware.ChunkEnumeration) firmware.chunks();

            // The enumeration advances only through nextChunk in writeParamData; the loop ends
            // when chunks run out or the upgrade is cancelled.
            while (chunksEnum.hasMoreElements() && !isCancelled) {
                connection.writeRequest(this);

                CommandResponse response = new CommandResponse(connection.inputStream());
                response.throwLockExceptionIfStatusCodeWithError();

                // Integer per-mille progress: at data index 51200 of a 204800-byte image this
                // reports 51200 * 1000 / 204800 = 250.
                notifyProgressObserver((chunksEnum.getCurrentDataIndex() * 1000) / firmware.size());
            }
        }

        @Override
        public int cmdId() {
            return 0x3E;
        }

        @Override
        public void writeParamData(DataOutputStream dos) throws IOException {
            // Read before nextChunk is called, so the index sent is the one taken before this
            // chunk is consumed.
            int currentDataIndex = chunksEnum.getCurrentDataIndex();
            byte[] chunk = chunksEnum.nextChunk();

            int chunkLength = chunk.length;

            // The leading int counts the bytes that follow it: 4 for the index, 2 for the length,
            // plus a full chunk. With a maximum of 128 this writes 134 whatever the real chunk
            // length is.
            dos.writeInt(chunksEnum.getMaxChunkLength() + 6);
            dos.writeInt(currentDataIndex);
            dos.writeShort(chunkLength);
            dos.write(chunk, 0, chunkLength);

            // A short final chunk is padded with 0xFF up to the maximum length. For example, 100
            // bytes with a 128 maximum get 28 padding bytes, so every request has the same size.
            if (chunkLength < chunksEnum.getMaxChunkLength()) {
                byte[] padding = new byte[chunksEnum.getMaxChunkLength() - chunkLength];
                for (int i = 0; i < padding.length; i++) {
                    padding[i] = (byte) 0xFF;
                }
                dos.write(padding);
            }
        }
    }
}
