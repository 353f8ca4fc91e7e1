/*
 * Realm record of the signed-in user's session: personnel, department and identifier strings, an
 * alarm-mute flag, and two lists of StoredFeature preferences. The add and remove methods query
 * the matching list by feature string before changing it. So when a list is changed only through
 * them, it holds at most one entry per feature string. The enabled and disabled lists are managed
 * separately: adding a feature to one list does not take it out of the other.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class SessionUser extends RealmObject {
    /**
     * Primary key; the no-argument constructor fills it with a random UUID, so each new instance
     * gets a distinct key unless setRealmName replaces it.
     */
    @PrimaryKey
    private String realmName;
    private String personnelId;
    private String identifier;
    private boolean isAlarmVolumeMuted;
    private String departmentId;
    private RealmList<StoredFeature> enabledFeatures;
    private RealmList<StoredFeature> disabledFeatures;

    public SessionUser() {
        realmName = UUID.randomUUID().toString();
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setRealmName(String realmName) {
        this.realmName = realmName;
    }

    public String getRealmName() {
        return realmName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isAlarmVolumeMuted() {
        return isAlarmVolumeMuted;
    }

    public void setAlarmVolumeMuted(boolean alarmVolumeMuted) {
        isAlarmVolumeMuted = alarmVolumeMuted;
    }

    /** Add user preferences. If the feature preference is already set
     * nothing happens.
     */
    public void addEnabledFeature(StoredFeature feature) {
        // The query uses the field name "StoredFeature" from the StoredFeature class as a literal,
        // so renaming that field breaks this lookup. A match on the same string means the new
        // object is not added, even if it is a different instance.
        StoredFeature existingFeature =
                enabledFeatures.where().equalTo("StoredFeature", feature.getFeature()).findFirst();

        if (existingFeature == null) {
            enabledFeatures.add(feature);
        }
    }

    /**
     * Same duplicate check as addEnabledFeature, applied to the disabled list only.
     */
    public void addDisabledFeature(StoredFeature feature) {
        StoredFeature existingFeature =
                disabledFeatures.where().equalTo("StoredFeature", feature.getFeature()).findFirst();

        if (existingFeature == null) {
            disabledFeatures.add(feature);
        }
    }

    /** Remove user preferences. If the preference is not present
     * nothing will happen.
     */
    public void removeEnabledFeature(StoredFeature feature) {
        StoredFeature existingFeature =
                enabledFeatures.where().equalTo("StoredFeature", feature.getFeature()).findFirst();

        if (existingFeature != null) {
            // Removes only the list link; the StoredFeature object stays in the Realm, so any
            // other list referencing it keeps it.
            enabledFeatures.remove(existingFeature);
        }

    }

    /**
     * Removes the element found by the query, not the argument itself, so any StoredFeature with
     * the same string removes the stored entry.
     */
    public void removeDisabledFeature(StoredFeature feature) {
        StoredFeature existingFeature =
                disabledFeatures.where().equalTo("StoredFeature", feature.getFeature()).findFirst();

        if (existingFeature != null) {
            disabledFeatures.remove(existingFeature);
        }
    }

    public void setDepartmentId(String id) {
        this.departmentId = id;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    /**
     * Returns the list itself, so adding through it skips the duplicate check in
     * addEnabledFeature.
     */
    public RealmList<StoredFeature> getEnabledFeatures() {
        return enabledFeatures;
    }

    public RealmList<StoredFeature> getDisabledFeatures() {
        return disabledFeatures;
    }
}
