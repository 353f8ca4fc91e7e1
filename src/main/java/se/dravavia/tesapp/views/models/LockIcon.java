/*
 * Picks a lock icon drawable from a battery status and a lock type. getMap builds a fresh
 * status-to-drawable map for one of three type constants. setLockStatusIcon looks the status up in
 * that map, sets the image and makes the view visible.
 */
package se.dravavia.tesapp.views.models;

import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.R;

public class LockIcon {
    /**
     * Type keys accepted by getMap and setLockStatusIcon; KeyInfo passes NORMAL and GATE.
     */
    public static final int GATE = 516;
    public static final int NORMAL = 236;
    public static final int MED = 354;

    /**
     * Each call allocates a new map with four entries. A lockType other than GATE, NORMAL or MED
     * returns an empty map, since the switch has no default.
     */
    public static Map<LockDto.BatteryStatus, Integer> getMap(int lockType) {
        Map<LockDto.BatteryStatus, Integer> map = new HashMap<>();
        switch (lockType) {
            case GATE:
                map.put(LockDto.BatteryStatus.Unknown, R.drawable.ic_list_lock_gate_unknown);
                map.put(LockDto.BatteryStatus.Critical, R.drawable.ic_list_lock_gate_warning);
                map.put(LockDto.BatteryStatus.Low, R.drawable.ic_list_lock_gate_low);
                map.put(LockDto.BatteryStatus.OK, R.drawable.ic_list_lock_gate);
                break;
            case NORMAL:
                map.put(LockDto.BatteryStatus.Unknown, R.drawable.ic_list_lock_unknown);
                map.put(LockDto.BatteryStatus.Critical, R.drawable.ic_list_lock_warning);
                map.put(LockDto.BatteryStatus.Low, R.drawable.ic_list_lock_low);
                map.put(LockDto.BatteryStatus.OK, R.drawable.ic_list_lock);
                break;
            case MED:
                map.put(LockDto.BatteryStatus.Unknown, R.drawable.ic_list_lock_med_unknown);
                map.put(LockDto.BatteryStatus.Critical, R.drawable.ic_list_lock_med_warning);
                map.put(LockDto.BatteryStatus.Low, R.drawable.ic_list_lock_med_low);
                map.put(LockDto.BatteryStatus.OK, R.drawable.ic_list_lock_med);
                break;
        }
        return map;
    }


    /**
     * lockType must be one of the three constants, because the drawable comes from getMap's result
     * and its Integer is unboxed for setImageResource.
     */
    public static void setLockStatusIcon(LockDto.BatteryStatus battery, ImageView lockIcon, int lockType) {
        Map<LockDto.BatteryStatus, Integer> typeMap = getMap(lockType);
        switch (battery) {
            case Critical:
                lockIcon.setImageResource(typeMap.get(LockDto.BatteryStatus.Critical));
                lockIcon.setVisibility(View.VISIBLE);
                break;
            case Low:
                lockIcon.setImageResource(typeMap.get(LockDto.BatteryStatus.Low));
                lockIcon.setVisibility(View.VISIBLE);
                break;
            case Unknown:
                lockIcon.setImageResource(typeMap.get(LockDto.BatteryStatus.Unknown));
                lockIcon.setVisibility(View.VISIBLE);
                break;
            // OK, and any status not named above, gets the OK drawable.
            default:
                lockIcon.setImageResource(typeMap.get(LockDto.BatteryStatus.OK));
                lockIcon.setVisibility(View.VISIBLE);
                break;
        }
    }
}
