package se.dravavia.tesapp.activities.barcodereader;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import se.dravavia.tesapp.R;
import timber.log.Timber;

/**
 * Reads a connection-settings QR code for the caller of startActivityForResult. It shows the
 * camera's preview and decodes its frames; the first code read is returned in the "barcode" extra
 * with CommonStatusCodes.SUCCESS. Leaving without one (Back) returns no data.
 */
public class BarcodeActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String BARCODE_OBJECT = "barcode";

    private final QRCodeReader mReader = new QRCodeReader();
    private SurfaceHolder mHolder;
    private boolean mHasSurface;
    private Camera mCamera;
    private Camera.Size mPreviewSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);

        mHolder = ((SurfaceView) findViewById(R.id.barcode_preview)).getHolder();
        mHolder.addCallback(this);
    }

    /**
     * The camera is held only while the activity is in front; the preview starts once the
     * preview's surface exists too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Returns null on a device with no back-facing camera; startPreview then does nothing.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            // In use by another app, or the camera permission was refused.
            Timber.w(e, "No camera for the barcode reader");
            finish();
            return;
        }
        // The preview is started here or in surfaceCreated, whichever comes second; each call
        // checks for the other.
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            // The callback is cleared before release, so no frame arrives for a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Cleared so that a later surfaceCreated does not start a preview while paused.
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    private void startPreview() {
        if (mCamera == null || !mHasSurface) {
            return;
        }
        // Frames come in the default preview format, NV21, whose first width x height bytes are
        // the luminance that the QR decoder reads.
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        try {
            mCamera.setPreviewDisplay(mHolder);
        } catch (IOException e) {
            Timber.w(e, "No preview for the barcode reader");
            return;
        }
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] frame, Camera camera) {
        // Example: a 640x480 preview reads the first 307200 bytes as luminance, and the whole
        // frame is the area searched.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, mPreviewSize.width,
                mPreviewSize.height, 0, 0, mPreviewSize.width, mPreviewSize.height, false);
        String barcode;
        try {
            barcode = mReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // No code in this frame; the next one is tried.
            return;
        } finally {
            // The reader keeps state between decodes, so it is reset after every attempt, found or
            // not.
            mReader.reset();
        }
        // Later frames are dropped, so the result is set and finish called only once.
        camera.setPreviewCallback(null);
        Intent data = new Intent();
        data.putExtra(BARCODE_OBJECT, barcode);
        // SUCCESS has the value 0, the same as RESULT_CANCELED, so callers tell a read from Back
        // by whether data is present.
        setResult(CommonStatusCodes.SUCCESS, data);
        finish();
    }
}
