package se.dravavia.tesapp.managers.bt.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that passes every call on to the stream it wraps. Subclasses override the reads
 * they change and reach the wrapped stream through {@link #in}.
 */
public class FilterInputStream extends InputStream {

    protected InputStream in;

    protected FilterInputStream(InputStream in) {
        this.in = in;
    }

    public int read() throws IOException {
        return in.read();
    }

    public int read(byte[] b) throws IOException {
        // Goes through this class's three-argument read, so a subclass that overrides that method
        // also covers this one.
        return read(b, 0, b.length);
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return in.read(b, off, len);
    }

    /**
     * skip and available go straight to the wrapped stream and bypass any overridden read.
     */
    public long skip(long n) throws IOException {
        return in.skip(n);
    }

    public int available() throws IOException {
        return in.available();
    }

    public void close() throws IOException {
        in.close();
    }

    public synchronized void mark(int readlimit) {
        in.mark(readlimit);
    }

    public synchronized void reset() throws IOException {
        in.reset();
    }

    public boolean markSupported() {
        return in.markSupported();
    }
}
