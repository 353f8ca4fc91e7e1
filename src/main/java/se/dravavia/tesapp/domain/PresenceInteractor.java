/*
 * Records presences locally and reports them to the server. postPresenceStart builds a new
 * Presence, saves it through DataManager and then posts it. finishPresence and handlePresencePause
 * update the stored record first and post from the updated object. Ongoing and paused presences
 * are looked up by the state numbers 0 and 3, and allowOtherPresence combines those lookups with
 * DataManager's alarm count to cap how many may be active at once.
 */
package se.dravavia.tesapp.domain;

import io.realm.RealmResults;

import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import se.dravavia.tesapp.ReminderManager;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.CalendarUtil;

public class PresenceInteractor {
    private final DataManager mDataManager;
    private final RestDataPoster mRestDataPoster;
    private final Session mSession;
    private final ReminderManager mReminderManager;

    @Inject
    public PresenceInteractor(DataManager dataManager, RestDataPoster restDataPoster, Session session,
                              ReminderManager reminderManager) {
        mDataManager = dataManager;
        mRestDataPoster = restDataPoster;
        mSession = session;
        mReminderManager = reminderManager;
    }

    public Person getPersonWithNFC(String tagId) {
        return mDataManager.getPersonByRfidInDepartment(tagId);
    }

    /**
     * Each start gets the CalendarUtil time, a fresh random GUID and state 0, which is the state
     * getOngoingPresence asks for. The GUID is returned so the caller can refer to this presence
     * later.
     */
    public String postPresenceStart(String venue, String code,
                                    String personGuid, String alarmCode,
                                    VerificationMethod verificationMethod) {

        Presence presence = new Presence();
        Date time = CalendarUtil.getTime();
        presence.setGuid(UUID.randomUUID().toString());
        presence.setStartTime(time);
        presence.setPresence(venue);
        presence.setTagId(code);
        presence.setPersonId(personGuid);
        presence.setAlarmCode(alarmCode);
        presence.setStartVerification(verificationMethod.name());
        presence.setPresenceState(0);

        // The local record is written before the server post, and the post reads its values back
        // from the saved object's getters.
        mDataManager.savePresence(presence);

        mRestDataPoster.postPresenceStart(presence.getPersonId(), presence.getPresenceStartTime(),
                presence.getStartVerification(), presence.getAlarmCode(), presence.getGuid(),
                presence.getPresence());

        return presence.getGuid();
    }

    public RealmResults<Presence> getOngoingPresences() {
        return mDataManager.getPresenceList();
    }

    public void finishPresence(Presence presence, String reason, String verificationMethod) {
        // DataManager writes the stop time, verification and reason first, because the post below
        // reads them back through the presence getters.
        mDataManager.setPresenceStopState(presence, CalendarUtil.getTime(), verificationMethod, reason);

        mRestDataPoster.postPresenceStop(presence.getPersonId(), presence.getPresenceStartTime(),
                presence.getStartVerification(), presence.getAlarmCode(),
                presence.getGuid(), presence.getPresenceStopTime(),
                presence.getStopVerfication(), presence.getReason(),
                presence.getPresence());
    }

    public Presence getOngoingPresence() {
        return mDataManager.getPresence(0);
    }

    public Presence getPausedPresence() {
        return mDataManager.getPresence(3);
    }

    public void handlePresencePause(Presence presence, int state) {
        mDataManager.updatePresenceState(presence, state);

        mRestDataPoster.postPresencePaused(presence);
    }

    public long alarmWithPresenceCount() {
        return mDataManager.alarmWithPresenceCount();
    }

    /**
     * Counts one for a paused presence and one for an ongoing one, then adds the alarm count;
     * another is allowed only when the total is below two. For example, one ongoing presence plus
     * one alarm gives 2 and returns false, while a lone paused presence gives 1 and returns true.
     */
    public boolean allowOtherPresence() {
        int presenceCount = 0;

        if (getPausedPresence() != null)
            presenceCount++;

        if (getOngoingPresence() != null)
            presenceCount++;

        presenceCount += alarmWithPresenceCount();

        return presenceCount < 2;
    }
}
