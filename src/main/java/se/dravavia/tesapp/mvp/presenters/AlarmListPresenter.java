/*
 * Presenter for AlarmListView that takes alarm item clicks, rejections and swipes, scanned NFC tag
 * strings and presence completion. Several handlers receive an Android Context from the caller,
 * while the swipe handler gets a confirmed flag instead.
 */
package se.dravavia.tesapp.mvp.presenters;

import android.content.Context;

import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.mvp.views.AlarmListView;

public interface AlarmListPresenter extends Presenter<AlarmListView> {
    void onOngoingViewClick(Context context);
    void onIncomingAlarmItemClick(Alarm alarm, Context context);
    void onOngoingAlarmItemClick(Alarm alarm);
    void onAlarmRejected(Alarm alarm, Context context);
    void onAlarmSwiped(Alarm alarm, boolean confirmed);
    void onNfcTagScanned(String tag);
    void finishPresence(Presence presence, VerificationMethod verificationMethod);
}
