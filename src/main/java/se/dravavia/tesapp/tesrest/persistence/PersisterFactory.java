package se.dravavia.tesapp.tesrest.persistence;

/**
 * Gives the action persister of a logged-in user.
 */
public interface PersisterFactory {
    /**
     * Takes the personnel id of the logged-in user whose actions are to be persisted.
     */
    ActionPersister getPersister(String personnelId);
}
