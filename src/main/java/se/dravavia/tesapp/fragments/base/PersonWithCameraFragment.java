/*
 * Android fragment side of the camera flow. It turns each PersonWithCameraView callback from the
 * presenter into UI work: it shows or dismisses the waiting state through mContract, opens
 * VideoActivity, lists several cameras for the user to pick from, or shows an error string.
 * Picking a camera hands that camera back to mPresenter, which continues the flow.
 */
package se.dravavia.tesapp.fragments.base;

import android.widget.ArrayAdapter;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.VideoActivity;
import se.dravavia.tesapp.mvp.presenters.PersonWithCameraPresenter;
import se.dravavia.tesapp.mvp.views.PersonWithCameraView;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;
import se.dravavia.tesapp.views.helpers.TESDialog;

public abstract class PersonWithCameraFragment<T extends PersonWithCameraPresenter<V>, V extends PersonWithCameraView>
        extends PersonFragment<T, V> implements PersonWithCameraView {

    @Override
    public void showWaitingForVideoStream() {
        mContract.progressDialog(R.string.requesting_stream);
    }

    @Override
    public void dismissDialog() {
        mContract.dismissProgress();
    }

    @Override
    public void showVideoActivity(String socketUrl, String mac, String patientId, int timeout){
        VideoActivity.start(getActivity(), socketUrl, mac, patientId, timeout);
    }

    @Override
    public void showVideoStreamDialog(final List<CameraInfo> personCameras) {
        // Each row shows the CameraInfo's toString() in list order, so a tapped position i indexes
        // personCameras directly; tapping the third row passes personCameras.get(2).
        ArrayAdapter<CameraInfo> arrayAdapter
                = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                android.R.id.text1, personCameras);
        final TESDialog chooseCameraDialog = new TESDialog(getActivity());
        chooseCameraDialog.showCancelButton()
                .setTitle(R.string.choose_camera)
                .setList(arrayAdapter, (adapterView, view, i, l) -> {
                    // showWaiting is true because the presenter dismissed the waiting state before
                    // this chooser appeared.
                    mPresenter.getStreamInfo(personCameras.get(i), true);
                    chooseCameraDialog.dismiss();
                })
                .show();
    }
    @Override
    public void showErrorConnection() {
        error(R.string.login_connection_failed);
    }

    @Override
    public void showErrorPersonHasNoCameras() {
        error(R.string.patient_no_camera);
    }

    @Override
    public void showErrorPermission() {
        error(R.string.camera_no_permissions);
    }
}
