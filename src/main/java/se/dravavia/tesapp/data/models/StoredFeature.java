/*
 * Realm object holding one feature name, keyed by that name. getStoredFeature converts it with
 * Dm80Feature.valueOf, which throws IllegalArgumentException for a name not in the enum and
 * NullPointerException for null.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import se.dravavia.tesapp.domain.Dm80Feature;

/**
 * Saved features (enabled or disabled)
 */
public class StoredFeature extends RealmObject {
    @PrimaryKey
    private String StoredFeature;

    public StoredFeature() {

    }

    public StoredFeature(String feature) {
        this.StoredFeature = feature;
    }

    public void setStoredFeature(String storedFeature) {
        StoredFeature = storedFeature;
    }

    public Dm80Feature getStoredFeature() {
        return Dm80Feature.valueOf(StoredFeature);
    }

    public String getFeature() {
        return StoredFeature;
    }
}
