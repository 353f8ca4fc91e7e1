package se.dravavia.tesapp.tesrest.persistence;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;

/**
 * Storage of the persistable actions of the action queue, so they survive a restart.
 *
 * @see se.dravavia.tesapp.tesrest.actionhandler.ActionQueue
 */
public interface ActionPersister {
    void addAction(PersistableAction persistableAction);

    /**
     * Takes the stored action's id, not the action.
     */
    void removeAction(String id);

    /**
     * Marks the stored action with this id as failed, so restoreFailedActions returns it later.
     */
    void failedAction(String id);

    /**
     * All stored actions, oldest first.
     */
    List<PersistableAction> getPersistedActions();

    /**
     * The stored actions marked as failed, oldest first.
     */
    Iterable<PersistableAction> restoreFailedActions();
}
