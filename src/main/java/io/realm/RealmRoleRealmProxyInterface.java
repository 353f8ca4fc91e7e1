/*
 * Declares a get/set pair for one String, the role; Department keeps a list of these.
 */
package io.realm;

public interface RealmRoleRealmProxyInterface {
    public String realmGet$role();
    public void realmSet$role(String value);
}
