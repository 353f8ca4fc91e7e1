/*
 * Describes one firmware image and streams its bytes in chunks for transfer to a lock. The
 * descriptor carries the target, total size, checksum, chunk count and signature. chunks() then
 * opens a fresh stream from the reader and yields byte arrays of at most chunkSize. Two images
 * count as equal when their 32-bit checksums match.
 */
package se.dravavia.tesapp.managers.bt.commonlock;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import timber.log.Timber;

public class Firmware {

	private int fwDataSize;
	private BtFirmwareVersion version;
	private FirmwareReader reader;
	private byte[] signature;
	private int checkSum32;
	private int chunkSize;
	
	public int checkSum32() {
		return checkSum32;
	}
	
	public Firmware(FirmwareReader reader, BtFirmwareVersion version, byte[] signature, int checkSum32, int chunkSize) throws IOException {
		this.version = version;
		this.reader = reader;
		this.signature = signature;
		// The size is taken once here, and the descriptor and equality use this stored value.
		this.fwDataSize = reader.size();
		this.checkSum32 = checkSum32;
		this.chunkSize = chunkSize;
	}
	
	public void writeDescriptorToStream(DataOutputStream dos) throws IOException {
		dos.write(version.getTarget());
		dos.writeInt(fwDataSize);
		dos.writeInt(checkSum32);
		// Whole chunks minus one, by integer division: 1000 bytes in chunks of 256 gives 3, so 2
		// is written.
		dos.writeShort((short) ((int)(fwDataSize/chunkSize)-1)); 
		dos.write(signature);
	}

	/**
	 * Each call starts again from the first byte, since every new enumeration opens its own
	 * stream.
	 */
	public Enumeration chunks() throws IOException {
		return new ChunkEnumeration(chunkSize);
	}
	
	public int size() throws IOException {
		return fwDataSize;
	}
	
	public boolean equals(Object o) {
		try {
			Firmware fw = (Firmware) o;
			Timber.i("%s == %s", checkSum32, fw.checkSum32);
			return fw.checkSum32 == checkSum32;
		}
		catch (ClassCastException e) {
		}
		catch (NullPointerException e) {
		}
		return false;
	}
	
	public BtFirmwareVersion version() {
		return version;
	}
	
	public class ChunkEnumeration implements Enumeration {
		
		private int maxChunkSize;
		private InputStream fwDataStream;
		private byte[] nextChunk;
		private int currentDataIndex;

		public ChunkEnumeration(int maxChunkSize) throws IOException {
			this.maxChunkSize = maxChunkSize;
			fwDataStream = reader.openStream();
			// Loading one chunk ahead lets hasMoreElements answer before the first nextElement
			// call.
			nextChunk = loadNextChunk();
		}

		private byte[] loadNextChunk() {
			try {
				byte[] bs = new byte[maxChunkSize];
				// read may return fewer bytes than asked before the end, so any chunk, not only
				// the last, can be shorter; the array is trimmed to the count read.
				int readByteCount = fwDataStream.read(bs);
				if (readByteCount == - 1) {
					return null;
				}
				if (readByteCount != maxChunkSize) {
					byte[] smallerChunk = new byte[readByteCount];
					System.arraycopy(bs, 0, smallerChunk, 0, smallerChunk.length);
					bs = smallerChunk;
				}
				return bs;
			} catch (IOException ex) {
				// An I/O error is printed and ends the enumeration as if the data had run out.
				ThrowableExtension.printStackTrace(ex);
			}
			return null;
		}
		
		/**
		 * Call only while hasMoreElements is true; currentDataIndex then totals the bytes handed
		 * out so far.
		 */
		public Object nextElement() {
			byte[] chunk = nextChunk;
			nextChunk = loadNextChunk();
			currentDataIndex += chunk.length;
			return chunk;
		}
	
		public boolean hasMoreElements() {
			return nextChunk != null;
		}
		
		public byte[] nextChunk() {
			return (byte[]) nextElement();
		}
		
		public int getMaxChunkLength() throws IOException {
			return maxChunkSize;
		}
		
		public int getCurrentDataIndex() {
			return currentDataIndex;
		}
	}
}
