/*
 * Presents the history of completed visits by reusing TimelinePresenterImpl and filling in two
 * hooks. One refreshes personal data. The other subscribes to done-visit timeline entries and
 * pushes them, with the approve state, to the view on the Android main thread.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.delegates.VisitNavigationDelegate;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.domain.TimeLineDataInteractor;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.CompletedVisitTimelinePresenter;
import se.dravavia.tesapp.mvp.views.CompletedVisitTimelineView;

public class CompletedVisitTimelinePresenterImp extends TimelinePresenterImpl<CompletedVisitTimelineView> implements CompletedVisitTimelinePresenter {

    @Inject
    public CompletedVisitTimelinePresenterImp(TimelineEntriesFactory timelineFactory,
                                              VisitNavigationDelegate visitNavigation,
                                              Navigator nav, CheckPermission perm,
                                              TimeLineDataInteractor timeLineDataInteractor,
                                              ApproveHandler approveHandler,
                                              CheckFeature checkFeature) {
        super(timelineFactory, visitNavigation, nav, perm, timeLineDataInteractor, approveHandler, checkFeature);
    }

    @Override
    protected void downloadViewData() {
        // Only the delivery moves to the main thread; where updatePersonalData does its work is
        // left to the interactor.
        mTimeLineDataInteractor.updatePersonalData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonalDataSubscriper());
    }

    @Override
    protected void setTimeLineSubscriber() {
        mView.showTitle(R.string.visit_history);
        mTimelineSubscriber = mTimelineFactory.getVisitDoneTimelineEntriesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timelineEntries -> {
                    // The approve UI is set from getApproveMode before the entries are shown. That
                    // call may move the mode to or from NO_APPROVE, so each emission reflects the
                    // current pending visits.
                    mView.setApproveUI(mApproveHandler.getApproveMode());
                    mView.showTimelineEntries(timelineEntries);
                });
    }
}
