/*
 * Base contract for timeline screens. It shows entries, title, empty view, loading and refresh
 * state, and scrolls to a position. It also covers the approve flow: mode, signing errors and
 * dialog dismissal. CompletedVisitTimelineView and GeneralTimelineView extend it without changes.
 */
package se.dravavia.tesapp.mvp.views;

import android.support.annotation.StringRes;

import java.util.List;

import se.dravavia.tesapp.fragments.main.timeline.ApproveHandler;
import se.dravavia.tesapp.views.models.TimelineEntry;

public interface TimelineView extends View {
    void showTimelineEntries(List<TimelineEntry> timelineEntryList);

    void showRefreshFailed();

    void hideRefresh();

    /**
     * Two overloads: a string resource id or ready text.
     */
    void showTitle(@StringRes int id);

    void showTitle(String title);

    void setEmptyView(int id);

    void enableRefresh();

    void showRefreshSuccess();

    void showCannotOpenEntry();

    void showLoading();

    void hideLoading();

    void scrollTo(int position);

    /**
     * The mode comes from ApproveHandler's ApproveMode enum.
     */
    void setApproveUI(ApproveHandler.ApproveMode mode);

    void showApprovingToast();

    void showPasswordError();

    void showTextEmptyError();

    void dismissSignDialog();
}
