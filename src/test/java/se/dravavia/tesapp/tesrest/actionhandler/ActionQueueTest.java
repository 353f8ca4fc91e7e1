/*
 * Persists actions with ActionQueue over RealmActionPersister and checks what a queue rebuilt
 * later for the same personnel id replays. An action added to a running queue reaches that queue's
 * subscriber at once. A new queue for the same id hands the action back with its id and request
 * fields intact. A queue for another id gets nothing, and once the action is marked finished even
 * the same id gets nothing.
 */
package se.dravavia.tesapp.tesrest.actionhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.dravavia.tesapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.actionhandler.actions.AlarmAckAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;

@RunWith(RobolectricTestRunner.class)
public class ActionQueueTest {

    /**
     * What a queue started for the user hands on first: the actions persisted before.
     */
    private static List<BaseAction> startQueue(Context context, String personnelId) {
        // Only actions delivered while subscribe runs are collected, because the list is returned
        // straight after.
        List<BaseAction> replayed = new ArrayList<>();
        new ActionQueue(new RealmActionPersister(new RealmFactory(context), personnelId)).asFlowable().subscribe(replayed::add);
        return replayed;
    }

    @Test
    public void persistedActionIsHandedBackAfterRestartUntilFinished() {
        Context context = RuntimeEnvironment.getApplication();
        ActionQueue queue = new ActionQueue(new RealmActionPersister(new RealmFactory(context), "p1"));
        List<BaseAction> running = new ArrayList<>();
        queue.asFlowable().subscribe(running::add);

        AlarmAckAction action = new AlarmAckAction();
        action.setDepartmentGuid("d1");
        action.setAlarmAckData("a1", new AlarmStatusSentData("p1", "0701234567", new Date(1709645409000L), "Anna"), "u1");
        // Adding delivers the action to the running subscriber immediately.
        queue.add(action);
        assertEquals(1, running.size());

        // A new queue on a new RealmFactory sees the action only because it was persisted.
        List<BaseAction> afterRestart = startQueue(context, "p1");
        assertEquals(1, afterRestart.size());
        AlarmAckAction restored = (AlarmAckAction) afterRestart.get(0);
        assertEquals(action.getId(), restored.getId());
        assertEquals("d1", restored.getDepartmentGuid());
        assertEquals("a1", restored.mRequest.alarmId);
        assertEquals("u1", restored.mRequest.dm80uuid);
        assertEquals("p1", restored.mRequest.personnelId);
        // The request's time keeps its exact millisecond value through storage.
        assertEquals(1709645409000L, restored.mRequest.time.getTime());
        // Persisted actions are kept per personnel id, so p2 replays none.
        assertTrue(startQueue(context, "p2").isEmpty());

        // finished removes the action from storage, so a queue started afterwards for p1 replays
        // nothing.
        queue.finished(action);
        assertTrue(startQueue(context, "p1").isEmpty());
    }
}
