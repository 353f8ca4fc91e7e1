/*
 * Holds a mutable change flag and secret string behind plain getters and setters that do no
 * checks.
 */
package se.dravavia.tesapp.managers.gearlock;

public class GearConfiguration {
    private boolean mNeedsChange;
    private String mSecret;

    public boolean isNeedsChange() {
        return mNeedsChange;
    }

    public void setNeedsChange(boolean needsChange) {
        mNeedsChange = needsChange;
    }

    public String getSecret() {
        return mSecret;
    }

    public void setSecret(String secret) {
        this.mSecret = secret;
    }
}
