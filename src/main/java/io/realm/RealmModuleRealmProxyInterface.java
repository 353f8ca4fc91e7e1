/*
 * Declares a get/set pair for one String, the module; Department keeps a list of these.
 */
package io.realm;

public interface RealmModuleRealmProxyInterface {
    public String realmGet$module();
    public void realmSet$module(String value);
}
