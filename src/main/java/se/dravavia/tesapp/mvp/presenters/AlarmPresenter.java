/*
 * Presenter for AlarmView and a PersonPresenter, so it also carries the person info and keychain
 * clicks. It is set up from an alarm id and handles button clicks, a chosen list of services,
 * scanned tag strings and forwarding to a ColleagueInfo.
 */
package se.dravavia.tesapp.mvp.presenters;

import java.util.List;

import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.mvp.views.AlarmView;

public interface AlarmPresenter extends PersonPresenter<AlarmView> {
    void init(String alarmId);

    void onAcknowledgeClick();
    void onSendBackClick();
    void onForwardClick();
    void onAssistanceClick();
    void onAcceptClick();

    void onPresenceClick();
    void onActionClick();
    void onReasonClick();
    void onStartVideoStreaming();

    void onActionsSelected(List<Service> services);

    void onCancelServiceListClick();

    void onNfcTagScanned(String tag);

    void doForward(ColleagueInfo colleagueInfo);
}
