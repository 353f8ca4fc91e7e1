/*
 * Contract the camera fragments call into: a camera tap, a stream request for a chosen camera, and
 * opening the video screen.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.PersonWithCameraView;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;

public interface PersonWithCameraPresenter<T extends PersonWithCameraView> extends PersonPresenter<T> {
    void onCameraClick();
    void showVideoStream(String url, String mac, int timeout);
    void getStreamInfo(CameraInfo cameraInfo, boolean showWaiting);
}
