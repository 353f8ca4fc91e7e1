/*
 * Drives a visit through start, cancel or reject, stop and undo. Each step checks its
 * preconditions, saves the change through DataManager and then posts it with RestDataPoster.
 * Starting and cancelling also trigger an automatic work shift start. The class also reads the
 * visit name and exception parameter lists.
 */
package se.dravavia.tesapp.domain;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.Precondition;

public class VisitInteractor {
    /**
     * Passed with the exception list keys to getTesList; DataManager decides its effect on the
     * returned lists.
     */
    public static final String VISIT_PARTIAL_EXCEPTION_GUID = "8050EC19-FCF2-4BD7-840A-C005C890753D";

    private CheckPermission mPerm;
    private DataManager mDataManager;
    private WorkShiftInteractor mWorkShiftInteractor;
    private final RestDataPoster mRestDataPoster;

    @Inject
    public VisitInteractor(CheckPermission perm, DataManager dataManager,
                           WorkShiftInteractor workShiftInteractor, RestDataPoster restDataPoster) {
        mPerm = perm;
        mDataManager = dataManager;
        mWorkShiftInteractor = workShiftInteractor;
        mRestDataPoster = restDataPoster;
    }

    public void startVisit(Visit visit, VerificationMethod verificationMethod) {
        // A visit can start only with ActionReg permission for its department and while its start
        // date is still null. The work shift auto-start runs before the start time is saved.
        Precondition.isTrue(mPerm.checkPermissionDept(se.dravavia.android.network.incoming.responses.login.Module.ActionReg, visit.getDepartment()), "permission");
        Precondition.isNull(visit.getStartDate(), "visit start");
        mWorkShiftInteractor.onAutoStartWorkShift();
        mDataManager.saveVisitStart(visit, new Date(), Precondition.checkNotNull(verificationMethod, "verification method"));
        mRestDataPoster.postStartVisit(visit);
    }

    public void cancelVisit(Visit visit, Parameter parameter, boolean reject) {
        Precondition.checkNotNull(parameter, "reason");
        // A visit that was never started first gets a start stamped now with
        // VerificationMethod.None, so it has a start before the exception and done state are
        // saved.
        if (!visit.isVisitStarted()) {
            mDataManager.saveVisitStart(visit, new Date(), VerificationMethod.None);
        }

        mWorkShiftInteractor.onAutoStartWorkShift();
        mDataManager.saveVisitException(visit, parameter);
        mDataManager.saveVisitDone(visit);

        // The local saves are the same either way; reject only changes which post is sent.
        if (reject) {
            mRestDataPoster.postVisitReject(visit);
        } else {
            mRestDataPoster.postVisitCancel(visit);
        }
    }

    public void stopVisit(Visit visit, VerificationMethod verificationMethod) {
        // A visit needs at least one action before it can stop. The end time and done state are
        // saved before the post.
        Precondition.notEmpty(visit.getActions(), "actions");

        mDataManager.saveVisitEnd(visit, new Date(), Precondition.checkNotNull(verificationMethod, "verification method"));
        mDataManager.saveVisitDone(visit);

        mRestDataPoster.postDoneVisit(visit);
    }

    public void saveVisitName(Visit visit, String visitName) {
        mDataManager.saveVisitName(visit, visitName);
    }

    public List<Parameter> getVisitNames() {
        return mDataManager.getTesList("VISIT_NAME");
    }

    public List<Parameter> getVisitExceptMissed() {
        return mDataManager.getTesList("VISITEXCEPT_MISSED", VISIT_PARTIAL_EXCEPTION_GUID);
    }

    public List<Parameter> getVisitExceptCancel() {
        return mDataManager.getTesList("VISITEXCEPT_CANCEL", VISIT_PARTIAL_EXCEPTION_GUID);
    }

    public Visit getVisit(String visitId) {
        return mDataManager.getVisit(visitId);
    }

    public void undoVisit(Visit visit) {
        // The post is made before the local delete or undo, so it is built from the visit while it
        // is still held locally.
        mRestDataPoster.postUndoVisit(visit);
        mDataManager.deleteOrUndoVisit(visit);
    }
}
