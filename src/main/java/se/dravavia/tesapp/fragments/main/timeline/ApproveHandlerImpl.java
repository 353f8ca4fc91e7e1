/*
 * Drives approval of selected visits as a small state machine over ApproveMode and a set of
 * selected entry ids. The mode becomes APPROVE_POSSIBLE only while the visit-approval feature is
 * on and the data manager reports visits to approve. approve moves the mode into selection and
 * then into signing, and cancel steps back. sign validates the password through the session, sends
 * the selection to the server, waits for the reply and hands the approved guids to the data
 * manager.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.TesFeature;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.tesrest.actionhandler.actions.ApproveVisitsAction;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;
import se.dravavia.tesapp.utils.ActionUtil;

public class ApproveHandlerImpl implements ApproveHandler {
    private final Session mSession;
    private final DataManager mDataManager;
    private final CheckFeature mCheckFeature;
    private ApproveMode mApproveMode = ApproveMode.NO_APPROVE;
    private Set<String> mSelectedItemIds = new HashSet<>();
    /**
     * Set by the last send attempt and read by sign to report its outcome.
     */
    private boolean mApproveFailed = false;

    @Inject
    public ApproveHandlerImpl(Session session,
                              DataManager dataManager,
                              CheckFeature checkFeature) {
        mSession = session;
        mDataManager = dataManager;
        mCheckFeature = checkFeature;

        if (shouldShowApprove()) {
            mApproveMode = ApproveMode.APPROVE_POSSIBLE;
        }
    }


    /**
     * Toggles the id only while APPROVAL_ONGOING, so selecting "a" twice leaves the set without
     * "a". Returns true when the tap was consumed by selection.
     */
    @Override
    public boolean entrySelected(String entryid) {
        boolean selected = false;
        if (mApproveMode == ApproveMode.APPROVAL_ONGOING) {
            addOrRemoveVisitToApprove(entryid);
            selected = true;
        }
        return selected;
    }

    @Override
    public void cancel() {
        if (mApproveMode == ApproveMode.APPROVAL_ONGOING
                || mApproveMode == ApproveMode.SIGNING_ONGOING) {
            mApproveMode = ApproveMode.APPROVE_POSSIBLE;
        }
    }

    /**
     * Works in two steps: APPROVE_POSSIBLE goes to APPROVAL_ONGOING, and APPROVAL_ONGOING goes to
     * SIGNING_ONGOING only with at least one selected id. An empty selection leaves the mode
     * unchanged.
     */
    @Override
    public void approve() {
        if (mApproveMode == ApproveMode.APPROVAL_ONGOING) {
            if (mSelectedItemIds.size() > 0) {
                mApproveMode = ApproveMode.SIGNING_ONGOING;
            }
        } else if (mApproveMode == ApproveMode.APPROVE_POSSIBLE) {
            mApproveMode = ApproveMode.APPROVAL_ONGOING;
        }
    }

    /**
     * A wrong password returns false and leaves selection and mode untouched. The mode is not
     * checked here, so whatever ids are selected are sent.
     */
    @Override
    public boolean sign(String signerPassword) {
        boolean isSignedCorrect = false;
        if (mSession.validate(signerPassword)) {
            approveVisits();
            isSignedCorrect = !mApproveFailed;
        }
        return isSignedCorrect;
    }

    @Override
    public void setApproveOngoing() {
        mApproveMode = ApproveMode.APPROVAL_ONGOING;
    }

    @Override
    public boolean isSelectedId(String id) {
        return mSelectedItemIds.contains(id);
    }

    /**
     * Reading the mode can change it. Any active mode falls back to NO_APPROVE once the feature or
     * the pending visits disappear, and NO_APPROVE rises to APPROVE_POSSIBLE when both are
     * present. The selection is not cleared here.
     */
    @Override
    public ApproveMode getApproveMode() {
        switch (mApproveMode) {
            case NO_APPROVE:
                if (shouldShowApprove()) {
                    mApproveMode = ApproveMode.APPROVE_POSSIBLE;
                }
                break;

            case APPROVE_POSSIBLE:
            case APPROVAL_ONGOING:
            case SIGNING_ONGOING:
                if (!shouldShowApprove()) {
                    mApproveMode = ApproveMode.NO_APPROVE;
                }
                break;
        }
        return mApproveMode;
    }

    private void addOrRemoveVisitToApprove(String entryId) {
        if (!mSelectedItemIds.remove(entryId)) {
            mSelectedItemIds.add(entryId);
        }
    }

    private void approveVisits() {
        // The selection is copied and cleared before sending, and restored if the request
        // later fails.
        List<String> visitsToApprove = new ArrayList<>(mSelectedItemIds);
        mSelectedItemIds.clear();
        sendApproveChosenVisits(visitsToApprove);
    }

    private void sendApproveChosenVisits(List<String> visitIdsToApprove) {
        ApproveVisitsAction approveVisitsAction = new ApproveVisitsAction();
        ApproveVisitSentData approveVisitSentData = new ApproveVisitSentData(mSession.getPersonnelId(), new Date(), visitIdsToApprove);
        approveVisitsAction.setApproveVisitSentData(approveVisitSentData);
        // Reset before each attempt so that sign reports only this request.
        mApproveFailed = false;
        try {
            // blockingGet holds the calling thread until the server replies. Only visits the
            // response marks approved pass the filter: if 3 ids are sent and 2 come back approved,
            // only those 2 are saved and the third is dropped from the selection.
            List<String> guidList =
                    TESApp.getRestComponent()
                            .getServerHandler()
                            .addAction(approveVisitsAction, mSession.getDepartmentGuid())
                            .flatMap(response -> Observable.fromIterable(response.visits))
                            .filter((ApproveVisitVisitsReceivedData visit) -> visit.approved)
                            .map((ApproveVisitVisitsReceivedData visit) -> visit.visitGuid)
                            .toList()
                            .blockingGet();
            saveChosenVisits(guidList);
            // The mode is recomputed only on success; on an exception it stays SIGNING_ONGOING
            // with the selection restored.
            if (shouldShowApprove()) {
                mApproveMode = ApproveMode.APPROVE_POSSIBLE;
            } else {
                mApproveMode = ApproveMode.NO_APPROVE;
            }
        } catch (Exception throwable) {
            // Any exception in the try block, including one thrown while saving, puts every sent
            // id back into the selection so the user can sign again.
            ActionUtil.errorWhenExecutingAction(approveVisitsAction, throwable);
            mSelectedItemIds.addAll(visitIdsToApprove);
            mApproveFailed = true;
        }
    }

    private void saveChosenVisits(List<String> visitsToApprove) {
        // Runs the local approval on the data manager's own thread rather than here.
        mDataManager.runOnDataManagerThread(() -> mDataManager.approveVisits(visitsToApprove));
    }

    private boolean shouldShowApprove() {
        return mCheckFeature.hasFeature(TesFeature.VisitApproval) && mDataManager.hasVisitsToApprove();
    }

    @Override
    public boolean dataBaseUsable() {
        return mSession.hasSession() && mDataManager.isUsable();
    }
}
