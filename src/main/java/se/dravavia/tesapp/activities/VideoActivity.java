/*
 * Landscape viewer for an MJPEG stream whose source path arrives in the URI_PATH intent extra. The
 * path is read once in onCreate. The stream source is set in each onResumeWithSession, and the
 * view is destroyed on pause and again on destroy, so every resume starts the stream anew.
 */
package se.dravavia.tesapp.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.LockScreenActivity;
import se.dravavia.tesapp.utils.mjpeg.MjpegView;

public class VideoActivity extends LockScreenActivity {
    /**
     * Extra key under which callers pass the stream path to this activity.
     */
    public static final String URI_PATH = "video_path";
    MjpegView mjpegView;
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);

        // Null when the extra is absent; whatever is read here is handed unchanged to setSource on
        // every resume.
        path = getIntent().getStringExtra(URI_PATH);

        mjpegView = ((MjpegView) findViewById(R.id.video));
        mjpegView.setDisplayMode(4);
    }

    @Override
    public void setOrientation() {
        // Runs from BaseActivity.onCreate before the layout is set, so the landscape request
        // applies from the first frame.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onPauseIfOnResumeWithSessionWasExecuted() {
        if (mjpegView != null) {
            mjpegView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mjpegView != null) {
            mjpegView.destroy();
        }
    }

    @Override
    protected void onResumeWithSession() {
        if (mjpegView != null) {
            mjpegView.setSource(path);
        }
    }

    @Override
    protected boolean lockScreenEnabled() {
        return false;
    }

    @Override
    public String toString() {
        return "VideoActivity";
    }

}
