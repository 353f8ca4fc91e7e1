/*
 * Tests RealmActionPersister on the app's realm factory for one personnel id. Two note actions are
 * stored and one of them is marked failed by its id. restoreFailedActions must return only that
 * action the first time and nothing the second time, while both actions stay stored.
 */
package se.dravavia.tesapp.data.actionpersistence;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PostNoteAction;
import se.dravavia.tesapp.tesrest.model.actiondata.note.PostNoteSentData;

@RunWith(RobolectricTestRunner.class)
public class RealmActionPersisterTest {

    @Test
    public void onlyFailedActionsAreRestoredAndOnlyOnce() {
        RealmActionPersister persister = new RealmActionPersister(TESApp.staticComponent().realmFactory(), "personnel-1");
        PostNoteAction sent = note("first");
        PostNoteAction failed = note("second");
        persister.addAction(sent);
        persister.addAction(failed);

        // Only the second action is marked; the first stays queued as not failed.
        persister.failedAction(failed.getId());

        assertEquals(Collections.singletonList(failed.getId()), ids(persister.restoreFailedActions()));
        // Restoring cleared the flag; the stored actions stay queued.
        assertEquals(Collections.emptyList(), ids(persister.restoreFailedActions()));
        assertEquals(2, persister.getPersistedActions().size());
    }

    /**
     * Each note is for person-1 with the given text and the current time.
     */
    private static PostNoteAction note(String text) {
        PostNoteAction action = new PostNoteAction();
        action.setPostNoteData("person-1", new PostNoteSentData(text, new Date()));
        return action;
    }

    /**
     * Collects the ids in the order the persister returns the actions, so the list comparison also
     * checks order.
     */
    private static List<String> ids(Iterable<PersistableAction> actions) {
        List<String> ids = new ArrayList<>();
        for (PersistableAction action : actions) {
            ids.add(action.getId());
        }
        return ids;
    }
}
