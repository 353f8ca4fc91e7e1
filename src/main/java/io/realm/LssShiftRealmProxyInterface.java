/*
 * Declares get/set pairs for a shift's from and to dates and its type and typeId strings;
 * LssWorkShift holds these in its shifts list.
 */
package io.realm;

import java.util.Date;

public interface LssShiftRealmProxyInterface {
    public Date realmGet$from();
    public void realmSet$from(Date value);
    public Date realmGet$to();
    public void realmSet$to(Date value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$typeId();
    public void realmSet$typeId(String value);
}
