/*
 * Presenter logic for opening a person's camera stream. onCameraClick fetches the person's cameras
 * and branches on how many there are. getStreamInfo then decides whether to force the request,
 * asks the REST layer for a stream URL, and on success passes it to showVideoStream. Both requests
 * observe on the Android main thread, so view calls run there. Their Disposables are kept for
 * unsubscribe.
 */
package se.dravavia.tesapp.fragments.base;

import android.support.annotation.CallSuper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.PersonWithCameraPresenter;
import se.dravavia.tesapp.mvp.views.PersonWithCameraView;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.tesrest.error.HttpError;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;

public abstract class PersonWithCameraPresenterImpl<T extends PersonWithCameraView> extends
        PersonPresenterImpl<T> implements PersonWithCameraPresenter<T> {
    private final RestDataDownloader mRestDataDownloader;
    private final CheckPermission mCheckPermission;
    private Disposable mCameraInfoDisposable;
    protected boolean mHasAlarmCameraViewPermission;
    private Disposable mStreamInfoDisposable;

    protected PersonWithCameraPresenterImpl(Navigator navigator, DataManager dataManager, RestDataDownloader restDownloader, CheckPermission checkPermission) {
        super(navigator, dataManager);
        mRestDataDownloader = restDownloader;
        mCheckPermission = checkPermission;
    }

    @Override
    protected void personInit(Person person) {
        super.personInit(person);

        // Read once per personInit, not per click; until personInit runs, the flag is false.
        mHasAlarmCameraViewPermission =
                mCheckPermission.checkPermission(Role.CameraAlarmViewer);
    }

    @Override
    public void onCameraClick() {
        mView.showWaitingForVideoStream();

        mCameraInfoDisposable =
                mRestDataDownloader.getCameraInfo(mPerson.getID())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(cameraInfoList -> {
                            List<CameraInfo> personCameras = cameraInfoList.getPersonCameras();
                            // Zero cameras: error, then dismiss. One camera: skip the chooser and
                            // request its stream, leaving the waiting state open. Two or more:
                            // dismiss the waiting state and let the user pick.
                            if (personCameras.isEmpty()) {
                                mView.showErrorPersonHasNoCameras();
                                mView.dismissDialog();
                            } else if (personCameras.size() == 1) {
                                // showWaiting is false since showWaitingForVideoStream was already
                                // called at the top of onCameraClick; the stream request's
                                // doFinally dismisses it.
                                getStreamInfo(personCameras.get(0), false);
                            } else {
                                mView.showVideoStreamDialog(personCameras);
                                mView.dismissDialog();
                            }
                        }, throwable -> {
                            mView.dismissDialog();
                            handleError(throwable);
                        });
    }

    @Override
    public void getStreamInfo(CameraInfo cameraInfo, boolean showWaiting) {
        if (showWaiting) {
            mView.showWaitingForVideoStream();
        }

        boolean force = false;
        // Forcing needs both the CameraAlarmViewer permission and the subclass's useTheForce().
        // For example, permission true but useTheForce false gives force false, so an inactive
        // camera then lands in the permission error branch.
        if (mHasAlarmCameraViewPermission && useTheForce()) {
            force = true;
        }

        // An inactive camera can only be opened when forcing the stream
        if (force || cameraInfo.getActive()) {
            mStreamInfoDisposable =
                    mRestDataDownloader.getStreamInfo(mPerson.getID(), cameraInfo.getMac(), force)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> mView.dismissDialog())
                            .subscribe(streamInfo -> {
                                showVideoStream(streamInfo.getUrl(), cameraInfo.getMac(),
                                        streamInfo.getTimeout());
                            }, throwable -> {
                                handleError(throwable);
                            });

        } else {
            // No request is made on this path, so the dialog has to be dismissed by hand.
            mView.showErrorPermission();
            mView.dismissDialog();
        }
    }

    private void handleError(Throwable throwable) {
        int httpErrorCode = HttpError.INSTANCE.getHttpErrorCode(throwable);
        // HTTP 400, 401 and 403 are all reported as a permission problem; every other value
        // returned goes to the connection error.
        switch (httpErrorCode) {
            case 401:
            case 403:
            case 400:
                mView.showErrorPermission();
                // Show error, missing permissions
                break;
            default:
                mView.showErrorConnection();
                break;
        }
    }

    @Override
    public void showVideoStream(String socketUrl, String mac, int timeout) {
        final String id = mPerson.getID();
        mView.showVideoActivity(socketUrl, mac, id, timeout);
    }

    @CallSuper
    @Override
    public void unsubscribe() {
        // Either field stays null until its first request, hence the checks; disposing a running
        // stream request still runs its doFinally.
        if (mCameraInfoDisposable != null){
            mCameraInfoDisposable.dispose();
        }
        if (mStreamInfoDisposable != null){
            mStreamInfoDisposable.dispose();
        }
    }

    /**
     * Subclass hook that, together with the permission flag, decides whether getStreamInfo
     * requests a forced stream.
     */
    protected abstract boolean useTheForce();
}
