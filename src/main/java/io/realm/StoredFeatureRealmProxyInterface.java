/*
 * Declares a get/set pair for the one String that each stored feature holds.
 */
package io.realm;

public interface StoredFeatureRealmProxyInterface {
    public String realmGet$StoredFeature();
    public void realmSet$StoredFeature(String value);
}
