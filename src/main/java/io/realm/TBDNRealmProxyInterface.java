/*
 * Declares get/set pairs for a TBDN's key and address strings and its two validity bounds, with
 * links to one Department and one LockInfo.
 */
package io.realm;

import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockInfo;

public interface TBDNRealmProxyInterface {
    public String realmGet$Key();
    public void realmSet$Key(String value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    public Department realmGet$department();
    public void realmSet$department(Department value);
    /**
     * Both validity fields are ints, so each is bounded by 2,147,483,647.
     */
    public int realmGet$ValidFromSeconds();
    public void realmSet$ValidFromSeconds(int value);
    public int realmGet$ValidUntilSeconds();
    public void realmSet$ValidUntilSeconds(int value);
    public LockInfo realmGet$lock();
    public void realmSet$lock(LockInfo value);
}
