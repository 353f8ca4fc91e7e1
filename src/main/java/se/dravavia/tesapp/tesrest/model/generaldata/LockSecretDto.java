package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * The secret of a lock, and whether the lock must be given a new one.
 */
public class LockSecretDto {
    /**
     * needsChange is a primitive and reads false when not sent.
     */
    public boolean needsChange;
    public String secret;
}
