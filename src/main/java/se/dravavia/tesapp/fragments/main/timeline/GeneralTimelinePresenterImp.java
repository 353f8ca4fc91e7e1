/*
 * Presenter for the general timeline. It refreshes personal data and streams timeline entries to
 * its view on the Android main thread. It fills the two hooks of TimelinePresenterImpl:
 * downloadViewData starts the personal-data update, and setTimeLineSubscriber subscribes to the
 * entry stream and keeps the subscription in mTimelineSubscriber. A single feature check, whether
 * done visits are separated, decides both which entry stream is used and which approve UI is
 * shown.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.TimeLineDataInteractor;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.GeneralTimelinePresenter;
import se.dravavia.tesapp.mvp.views.GeneralTimelineView;

public class GeneralTimelinePresenterImp extends TimelinePresenterImpl<GeneralTimelineView> implements GeneralTimelinePresenter {

    @Inject
    public GeneralTimelinePresenterImp(TimelineEntriesFactory factory,
                                       VisitNavigationDelegate visitNavigationDelegate,
                                       Navigator navigator, CheckPermission perm,
                                       TimeLineDataInteractor timeLineDataInteractor,
                                       ApproveHandler approveHandler,
                                       CheckFeature checkFeature) {
        super(factory, visitNavigationDelegate, navigator, perm, timeLineDataInteractor, approveHandler, checkFeature);
    }

    @Override
    protected void downloadViewData() {
        // The update result is moved to the main thread and handled by a new
        // PersonalDataSubscriper on every call.
        mTimeLineDataInteractor.updatePersonalData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonalDataSubscriper());
    }

    @Override
    protected void setTimeLineSubscriber() {
        // Read once when the subscription is made, so a change to the feature only takes effect on
        // the next subscription.
        boolean separateDoneVisit = mCheckFeature.hasFeature(Dm80Feature.SeparateDoneVisit);
        // observeOn places every emitted list on the main thread before the view is touched.
        mTimelineSubscriber = mTimelineFactory.getTimelineEntriesObservable(separateDoneVisit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timelineEntries -> {
                    mView.showTimelineEntries((List) timelineEntries);

                    if (separateDoneVisit) {
                        // General timeline does not show approve mode when there is a separate done visit view.
                        mView.setApproveUI(ApproveHandler.ApproveMode.NO_APPROVE);
                    } else {
                        // The approve handler's mode is read again for each emitted list, so every
                        // refresh of entries shows its current value.
                        mView.setApproveUI(mApproveHandler.getApproveMode());
                    }
                });
    }
}
