/*
 * Keeps actions as ActionDataImpl records in Realm, scoped to one personnel id, so that they can
 * be replayed later. addAction takes a snapshot of an action, removeAction deletes it, and
 * failedAction flags it. getPersistedActions and restoreFailedActions rebuild the actions oldest
 * first and clear their failed flag. Writes go through RealmFactory.actionDataTransaction, while
 * reads open a Realm through getActionDataRealm that restoreActions then closes.
 */
package se.dravavia.tesapp.data.actionpersistence;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.persistence.ActionPersister;

@Singleton
public class RealmActionPersister implements ActionPersister {
    private final RealmFactory mRealmFactory;
    /**
     * Every read query and every new record uses this id, so actions stored for other personnel
     * are not returned.
     */
    private String mPersonnelId;

    @Inject
    public RealmActionPersister(RealmFactory realmFactory, String personnelId) {
        mRealmFactory = realmFactory;
        mPersonnelId = personnelId;
    }

    /**
     * Takes ownership of the Realm it is given. It opens a write transaction to reset mFailed on
     * each record it revives, then closes the Realm, so callers must not use that Realm
     * afterwards. Records that cannot be revived are skipped and keep their flag.
     */
    private List<PersistableAction> restoreActions(Realm actionDataRealm, RealmQuery<ActionDataImpl> query) {
        // Sorting by ascending timestamp restores actions in the order they were added: timestamps
        // 100 and 250 come back as 100, then 250.
        RealmResults<ActionDataImpl> actionData = query.findAllSorted("mTimeStamp", Sort.ASCENDING);
        actionDataRealm.beginTransaction();
        List<PersistableAction> actionQueue = new ArrayList<>(actionData.size());
        for (ActionDataImpl dataItem : actionData) {
            PersistableAction baseAction = ActionReviver.actionFromData(dataItem);
            if (baseAction != null) {
                actionQueue.add(baseAction);
                dataItem.setFailed(false);
            }
        }
        actionDataRealm.commitTransaction();
        actionDataRealm.close();
        return actionQueue;
    }

    @Override
    public void addAction(PersistableAction persistableAction) {
        final ActionDataImpl actionData = new ActionDataImpl();
        actionData.setId(persistableAction.getId());
        actionData.setPersonnel(mPersonnelId);
        actionData.setTimeStamp(System.currentTimeMillis());
        // The action writes its own fields into the unmanaged record, and this must happen before
        // the record is copied into Realm.
        persistableAction.writeToData(actionData);
        mRealmFactory.actionDataTransaction(realm -> {
            // Only the managed copy is stored, so later edits to actionData do not reach the
            // database. An id that already exists makes this copy fail.
            ActionDataImpl impl = realm.copyToRealm(actionData);
        });
    }

    @Override
    public void removeAction(String id) {
        // The lookup is by id only, not by personnel, and an unknown id does nothing.
        mRealmFactory.actionDataTransaction(realm -> {
            final ActionDataImpl actionData = realm.where(ActionDataImpl.class)
                    .equalTo("mId", id)
                    .findFirst();
            if (actionData != null) {
                actionData.deleteFromRealm();
            }
        });
    }

    @Override
    public void failedAction(String id) {
        // As with removal, an unknown id is ignored.
        mRealmFactory.actionDataTransaction(realm -> {
            final ActionDataImpl actionData = realm.where(ActionDataImpl.class)
                    .equalTo("mId", id)
                    .findFirst();

            if (actionData != null){
                actionData.setFailed(true);
            }
        });
    }

    @Override
    public List<PersistableAction> getPersistedActions() {
        final Realm actionDataRealm = mRealmFactory.getActionDataRealm();
        return restoreActions(actionDataRealm, getActionDataQuery(actionDataRealm, mPersonnelId));
    }

    @Override
    public Iterable<PersistableAction> restoreFailedActions() {
        final Realm actionDataRealm = mRealmFactory.getActionDataRealm();
        // Narrows the personnel query to flagged records, and restoreActions then clears their
        // flag.
        return restoreActions(
                actionDataRealm,
                getActionDataQuery(actionDataRealm, mPersonnelId).equalTo("mFailed", true));
    }

    /**
     * Returns an unrun query over one personnel's records, so callers can add further conditions
     * before running it.
     */
    public static RealmQuery<ActionDataImpl> getActionDataQuery(Realm actionDataRealm, String mPersonnelId) {
        return actionDataRealm.where(ActionDataImpl.class)
                                   .equalTo("mPersonnel", mPersonnelId);
    }
}
