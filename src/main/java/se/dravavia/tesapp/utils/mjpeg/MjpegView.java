package se.dravavia.tesapp.utils.mjpeg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Plays an MJPEG stream (JPEG frames in a multipart/x-mixed-replace HTTP response) from a URL. A
 * worker thread reads and decodes the frames and the view draws the latest one in the display mode.
 */
public class MjpegView extends View {

    /** The frame at its own size, centred. */
    public static final int SIZE_STANDARD = 1;
    /** The frame scaled to fit the view, keeping its aspect ratio. */
    public static final int SIZE_BEST_FIT = 4;
    /** The frame stretched over the whole view. */
    public static final int SIZE_FULLSCREEN = 8;

    /**
     * 10 seconds for connecting and for each read, so a stream that sends nothing for that long
     * fails.
     */
    private static final int TIMEOUT = 10 * 1000;

    /**
     * Filtering smooths frames that are drawn scaled.
     */
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mDestination = new Rect();

    private int mDisplayMode = SIZE_STANDARD;
    private StreamReader mReader;
    /**
     * Volatile because the worker thread writes it and onDraw reads it on the UI thread.
     */
    private volatile Bitmap mFrame;

    public MjpegView(Context context) {
        super(context);
    }

    public MjpegView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MjpegView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisplayMode(int displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    /**
     * Starts playing the stream at the URL, in place of any stream already playing.
     */
    public void setSource(String url) {
        destroy();
        mReader = new StreamReader(url);
        // Each source runs on its own thread, which ends when its stream ends, fails or is
        // stopped.
        new Thread(mReader, "MjpegView").start();
    }

    /**
     * Stops playing and closes the stream. The last frame stays on screen.
     */
    public void destroy() {
        if (mReader != null) {
            mReader.stop();
            mReader = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The field is read once, so a new frame arriving mid-draw cannot mix two bitmaps.
        Bitmap frame = mFrame;
        if (frame == null) {
            return;
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int width = frame.getWidth();
        int height = frame.getHeight();
        // Any mode other than these two is drawn at the frame's own size, as SIZE_STANDARD is.
        if (mDisplayMode == SIZE_FULLSCREEN) {
            width = viewWidth;
            height = viewHeight;
        } else if (mDisplayMode == SIZE_BEST_FIT) {
            // For example, a 640x480 frame in a 1280x720 view gives scale min(2, 1.5) = 1.5, so it
            // is drawn 960x720 at left 160, top 0.
            float scale = Math.min((float) viewWidth / width, (float) viewHeight / height);
            width = Math.round(width * scale);
            height = Math.round(height * scale);
        }
        // A frame larger than the view gives negative offsets and is cropped evenly on both sides.
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        mDestination.set(left, top, left + width, top + height);
        canvas.drawBitmap(frame, null, mDestination, mPaint);
    }

    /**
     * Reads one stream until it ends, fails or is stopped.
     */
    private class StreamReader implements Runnable {

        private final String mUrl;
        private volatile boolean mStopped;
        private volatile HttpURLConnection mConnection;

        StreamReader(String url) {
            mUrl = url;
        }

        /**
         * Called on the UI thread while run works on the worker thread.
         */
        void stop() {
            mStopped = true;
            HttpURLConnection connection = mConnection;
            if (connection != null) {
                // Closing the connection ends a read that is waiting for the next frame.
                connection.disconnect();
            }
        }

        @Override
        public void run() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                mConnection = connection;
                // stop may have run before mConnection was set and found nothing to close.
                // Checking after publishing the connection catches that case.
                if (mStopped) {
                    return;
                }
                connection.setConnectTimeout(TIMEOUT);
                connection.setReadTimeout(TIMEOUT);
                MjpegInputStream stream = new MjpegInputStream(
                        new BufferedInputStream(connection.getInputStream()));

                byte[] data;
                while (!mStopped && (data = stream.readFrame()) != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // Frames that fail to decode are skipped. The stop check keeps a stopped
                    // reader from replacing the frame of a newer source.
                    if (bitmap == null || mStopped) {
                        continue;
                    }
                    mFrame = bitmap;
                    // postInvalidate, because this runs off the UI thread.
                    postInvalidate();
                }
            } catch (IOException e) {
                // An error after stop comes from the disconnect, so it is not logged.
                if (!mStopped) {
                    Timber.w(e, "Mjpeg stream %s failed", mUrl);
                }
            } finally {
                // The connection is closed on every exit, including a stop that came before
                // reading began.
                if (mConnection != null) {
                    mConnection.disconnect();
                }
            }
        }
    }
}
