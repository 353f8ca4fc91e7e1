/*
 * Declares get/set pairs for work start and stop dates, plus a startTime held as a long rather
 * than a Date.
 */
package io.realm;

import java.util.Date;

public interface PersonnelInfoRealmProxyInterface {
    public Date realmGet$workStart();
    public void realmSet$workStart(Date value);
    public Date realmGet$workStop();
    public void realmSet$workStop(Date value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
}
