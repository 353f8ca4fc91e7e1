/*
 * Downloads a department's data through the REST downloader and shares its progress through one
 * PublishSubject, so a later caller can attach to a download that is already running.
 * updateDepartmentData first looks the department up by guid, then takes the same path as
 * downloadDepartmentData. Each fetch completes the previous subject and replaces it with a new
 * one. The download runs on the io scheduler and its results arrive on the Android main thread.
 * When it completes and the department has the Lock module, files are requested for any
 * recommended firmware versions that are not held locally.
 */
package se.dravavia.tesapp.domain;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.utils.Precondition;

import timber.log.Timber;

@ApplicationScope
public class DepartmentData {
    private final RestDataDownloader mRestDataDownloader;
    private final DataManager mDataManager;
    private final TimeLineDataInteractor mTimeLineDataInteractor;

    /**
     * Subject of the latest fetch. It is null until the first fetch, and after that it is only
     * replaced, never cleared.
     */
    private PublishSubject mDepartmentData;

    @Inject
    public DepartmentData(RestDataDownloader restDataDownloader,
                          DataManager dataManager,
                          TimeLineDataInteractor timeLineDataInteractor) {
        mRestDataDownloader = restDataDownloader;
        mDataManager = dataManager;
        mTimeLineDataInteractor = timeLineDataInteractor;
    }

    public Observable downloadDepartmentData(Department department) {
        return fetchDepartmentData(department);
    }

    public Observable updateDepartmentData(String deptGuid) {
        // The department must already be known to DataManager; the lookup result goes through
        // Precondition.checkNotNull before any download starts.
        Department department = Precondition.checkNotNull(mDataManager.getDepartment(deptGuid), "department");
        return downloadDepartmentData(department);
    }

    private Observable fetchDepartmentData(final Department department) {
        // Observers still attached to the previous fetch receive onComplete before the field moves
        // to a new subject.
        if (mDepartmentData != null) {
            mDepartmentData.onComplete();
        }

        mDepartmentData = PublishSubject.create();
        // Subscribing the subject as the observer makes this download a shared stream. A
        // PublishSubject does not replay, so anyone who subscribes to the returned value after
        // events have been emitted misses those events.
        mRestDataDownloader.loadDepartmentData(department.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> Timber.e(error, "Could not perform loadDepartmentData"))
                .doOnComplete(() -> {
                    // This runs only when the download completes without error, and it runs on the
                    // main thread because it comes after observeOn.
                    if (department.hasModule(Module.Lock)) {
                        getFirmwareFiles();
                    }
                })
                .subscribe(mDepartmentData);

        return mDepartmentData;
    }

    /**
     * Builds the list of recommended versions that DataManager reports as not yet held. A null BT
     * version is skipped, while the ACE version is checked without a null test. The list is passed
     * on even when it is empty.
     */
    private void getFirmwareFiles() {
        List<String> recommendedVersions = new LinkedList<>();

        String aceFirmware = mDataManager.getRecommendedAceFirmwareVersion();
        if (!mDataManager.hasRecommendedFirmwareForAce(aceFirmware)) {
            recommendedVersions.add(aceFirmware);
        }

        String btFirmware = mDataManager.getRecommendedBTFirmwareVersion();
        if (btFirmware != null && !mDataManager.hasRecommendedFirmwareForBt(btFirmware)) {
            recommendedVersions.add(btFirmware);
        }

        mRestDataDownloader.getFirmwareVersionFile(recommendedVersions);
    }

    /**
     * If a subject exists, it is returned whatever the guid is, even if that subject has already
     * completed. A new update starts only before the first fetch.
     */
    public Observable attachToOngoingUpdate(String departmentGuid) {
        return mDepartmentData == null ? updateDepartmentData(departmentGuid) : mDepartmentData;
    }
}
