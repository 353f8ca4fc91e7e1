/*
 * Declares paired get and set accessors for a start date and a stop date.
 */
package io.realm;

import java.util.Date;

public interface WorkShiftRealmProxyInterface {
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$stopDate();
    public void realmSet$stopDate(Date value);
}
