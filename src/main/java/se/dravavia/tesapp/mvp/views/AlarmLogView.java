/*
 * Contract for an alarm log screen. It receives the entries plus three signals for refresh outcome
 * and ending the refresh indicator.
 */
package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.models.AlarmLogEntry;

public interface AlarmLogView extends View {

    void showAlarmLog(List<AlarmLogEntry> entries);

    void showRefreshFailed();

    void hideRefresh();

    void showRefreshSuccess();
}
