/*
 * Callbacks a presenter uses to drive the camera UI: the waiting state, a camera chooser, the
 * video screen and three error cases.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;

public interface PersonWithCameraView extends PersonView {
    void showVideoStreamDialog(List<CameraInfo> personCameras);

    void showVideoActivity(String socketUrl, String mac, String patientId, int timeout);

    void showErrorConnection();

    void showWaitingForVideoStream();

    void dismissDialog();

    void showErrorPersonHasNoCameras();

    void showErrorPermission();

}
