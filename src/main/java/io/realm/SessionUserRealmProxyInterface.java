/*
 * Declares get/set pairs for a session user's identifier, realm name, personnel and department
 * ids, two feature lists and an alarm mute flag.
 */
package io.realm;

import se.dravavia.tesapp.data.models.StoredFeature;

public interface SessionUserRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$realmName();
    public void realmSet$realmName(String value);
    public String realmGet$personnelId();
    public void realmSet$personnelId(String value);
    public String realmGet$departmentId();
    public void realmSet$departmentId(String value);
    public RealmList<StoredFeature> realmGet$enabledFeatures();
    public void realmSet$enabledFeatures(RealmList<StoredFeature> value);
    /**
     * Enabled and disabled features are two separate lists; the interface does not stop one
     * StoredFeature from appearing in both.
     */
    public RealmList<StoredFeature> realmGet$disabledFeatures();
    public void realmSet$disabledFeatures(RealmList<StoredFeature> value);
    public boolean realmGet$isAlarmVolumeMuted();
    public void realmSet$isAlarmVolumeMuted(boolean value);
}
