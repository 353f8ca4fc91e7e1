/*
 * Bound service that scans for nearby beacons and posts alarms or battery levels with the beacons
 * found. mBeaconState decides what a scan is for: STANDBY only scans, EMERGENCY and ASSISTANCE
 * post an alarm after a delay, and BATTERY reports battery levels after five seconds before
 * returning to IDLE. The scan listener keeps mBeacons as the current in-range list, and delayed
 * runnables on mHandler read it later, each first checking that the state has not changed. Clients
 * bind through LocalBinder to call the set methods, and an intent with ACTION_BATTERY can also
 * start a battery scan.
 */
package se.dravavia.tesapp.background.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.managers.btle.Beacon;
import se.dravavia.tesapp.managers.btle.BeaconScanManager;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.AssitanceType;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.BatteryStatusDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

import timber.log.Timber;

public class BeaconService extends Service {

    public static final String ACTION_BATTERY = "tesapp.beacon.intent.action.BATTERY";
    /**
     * After an alarm is triggered, the service makes up to ALARM_SCAN_WAIT_MAX extra checks,
     * ALARM_SCAN_WAIT_MILLIS apart, while no beacon is known.
     */
    public static final int ALARM_SCAN_WAIT_MILLIS = 1000;
    public static final int ALARM_SCAN_WAIT_MAX = 5;

    /**
     * Delay before the first alarm check, giving the scan time to fill mBeacons.
     */
    public static final int ALARM_POST_DELAY_MILLIS = 3000;

    public static final int BATTERY_POST_DELAY_MILLIS = 5000;

    private enum BeaconState {IDLE, BATTERY, STANDBY, EMERGENCY, ASSISTANCE}

    public interface OnAlarmSentListener {
        void onAlarmSent();
        void onAlarmFail();
    }

    @Inject RestDataPoster mRestDataPoster;

    private List<Beacon> mBeacons = new ArrayList<>();
    private BeaconScanManager mBeaconScanManager;
    /**
     * Created with the service, so posted runnables run one at a time on the looper of the thread
     * that constructed it.
     */
    private Handler mHandler = new Handler();
    private BeaconState mBeaconState = BeaconState.IDLE;
    private OnAlarmSentListener mListener;
    private Dm80Feature mFeature;

    private final IBinder mBinder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();

        mBeaconScanManager = new BeaconScanManager(this);
        // The listener is attached here, but scanning only starts when a set method calls
        // startScan.
        mBeaconScanManager.setListener(listener);
        TESApp.injector().inject(this);
    }

    @Override
    public void onDestroy() {
        Timber.d("BeaconService onDestroy()");
        // Nulling the manager is why setIdle and the battery runnable check it for null before
        // stopping the scan.
        mBeaconScanManager.stopScan();
        mBeaconScanManager = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("BeaconService started");

        // Only ACTION_BATTERY is acted on; a null intent or any other action only logs.
        if (intent != null && ACTION_BATTERY.equals(intent.getAction())) {
            Timber.d("BeaconService started with action=ACTION_BATTERY");
            setBattery();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public void setStandBy() {
        mBeaconState = BeaconState.STANDBY;
        try {
            mBeaconScanManager.startScan();
        } catch (Exception e) {
            Timber.e("Problem when starting beacon scanning.");
        }
    }

    /**
     * Unlike setStandBy and setAssistance, this starts no scan itself, so the alarm carries
     * whatever beacons an earlier scan put in mBeacons.
     */
    public void setEmergency() {
        mBeaconState = BeaconState.EMERGENCY;
        mHandler.postDelayed(getPostAlarmRunanble(), ALARM_POST_DELAY_MILLIS);
    }

    /**
     * setStandBy starts the scan and sets STANDBY, and the state is then overwritten with
     * ASSISTANCE before the runnable is built, so the runnable captures ASSISTANCE.
     */
    public void setAssistance() {
        setStandBy();
        mBeaconState = BeaconState.ASSISTANCE;
        mHandler.postDelayed(getPostAlarmRunanble(), ALARM_POST_DELAY_MILLIS);
    }

    /**
     * Stops scanning and forgets the found beacons. A pending alarm or battery runnable then sees
     * a changed state and does nothing.
     */
    public void setIdle() {
        mBeaconState = BeaconState.IDLE;
        if (mBeaconScanManager != null) {
            mBeaconScanManager.stopScan();
        }

        mBeacons.clear();
    }

    public void setBattery() {
        // A battery scan never interrupts standby or an alarm; it starts only from IDLE.
        if (mBeaconState != BeaconState.IDLE) {
            return;
        }

        mBeaconState = BeaconState.BATTERY;
        try {
            mBeaconScanManager.startScan();
        } catch (Exception e) {
            Timber.e("Problem when starting beacon scanning.");
        }
        mHandler.postDelayed(getBatteryScanRunanble(), BATTERY_POST_DELAY_MILLIS);
    }

    public void setListener(OnAlarmSentListener listener) {
        mListener = listener;
    }

    public void removeListener() {
        mListener = null;
    }

    private BeaconScanManager.BeaconManagerListener listener = new BeaconScanManager.BeaconManagerListener() {
        @Override
        public void onInRangeBeacons(List<Beacon> beacons) {
            // Sorts the given list in place, nearest first, so alarms list the closest beacon
            // first.
            Collections.sort(beacons, new Comparator<Beacon>() {
                @Override
                public int compare(Beacon lhs, Beacon rhs) {
                    return new Double(lhs.getDistance()).compareTo(rhs.getDistance());
                }
            });
            Timber.d("Beacons in range: " + beacons);
            // Replaces the whole list on each callback, under the lock shared with sendAlarm and
            // sendBatteryStatus. Devices with no name, or a name not starting with MiniBeacon, are
            // dropped.
            synchronized (mBeacons) {
                mBeacons.clear();
                for (Beacon beacon : beacons) {
                    if(beacon.getDevice().getName() != null && beacon.getDevice().getName().startsWith("MiniBeacon")) {
                        mBeacons.add(beacon);
                    }
                }
            }
        }
    };

    private Runnable getPostAlarmRunanble() {
        return new Runnable() {
            // Each runnable has its own retry count and remembers the state at its creation, so a
            // runnable from an older alarm stops once the state changes.
            private int retry = ALARM_SCAN_WAIT_MAX;
            // Original beaconState for this runnable
            private BeaconState originalBeaconState = mBeaconState;

            @Override
            public void run() {
                if (originalBeaconState == mBeaconState) {
                    if ((mBeaconState == BeaconState.EMERGENCY || mBeaconState == BeaconState.ASSISTANCE)) {
                        // With no beacons, the check is reposted while retry is at least 1. Trace:
                        // the first run at 3000 ms has retry 5, reposts happen at 4000, 5000, 6000
                        // and 7000 ms as retry falls to 0, and the run at 8000 ms sends even with
                        // an empty list.
                        if (mBeacons.size() == 0 && 1 <= retry) {
                            mHandler.postDelayed(this, ALARM_SCAN_WAIT_MILLIS);
                            retry--;
                        } else {
                            sendAlarm();
                        }
                    }
                }
            }
        };
    }

    private void sendAlarm() {
        // The listener hears of the alarm before the request is posted, so onAlarmSent does not
        // mean the server accepted it.
        if (mListener != null) {
            mListener.onAlarmSent();
        }

        final PersonalAlarmWithBeaconDto personalAlarmWithBeaconDto = new PersonalAlarmWithBeaconDto();
        synchronized (mBeacons) {
            Timber.i("Send emergency alarm, beacons=" + mBeacons);

            for (Beacon b : mBeacons) {
                personalAlarmWithBeaconDto.beacons.add(new PersonalAlarmWithBeaconDto.Beacon(b.getSerialId(), b.getDistance()));
            }
        }

        sendingAlarm(personalAlarmWithBeaconDto);
    }

    private void sendingAlarm(PersonalAlarmWithBeaconDto personalAlarmWithBeaconDto) {
        // Branches on the current state. Emergency posts and leaves the state unchanged.
        // Assistance posts, calls onAlarmFail only if the request errors, and returns to IDLE
        // right after subscribing, without waiting for the result.
        if (mBeaconState == BeaconState.EMERGENCY) {
            mRestDataPoster.reportBeaconEmergencyAlarm(personalAlarmWithBeaconDto);
        } else if (mBeaconState == BeaconState.ASSISTANCE) {
            AssistanceAlarmWithBeaconDto assistanceAlarmDto = new AssistanceAlarmWithBeaconDto(personalAlarmWithBeaconDto);
            // The assistance type is sent as the enum ordinal, so reordering the AssitanceType
            // constants changes the value posted.
            assistanceAlarmDto.assistanceType = AssitanceType.DEPARTMENT_ASSISTANCE.ordinal();
            mRestDataPoster.reportAssistanceAlarm(assistanceAlarmDto)
                    .subscribe(aVoid -> {}, throwable -> {
                        if (mListener != null) {
                            mListener.onAlarmFail();
                        }
                    });
            setIdle();
        }
    }

    private Runnable getBatteryScanRunanble() {
        return new Runnable() {
            @Override
            public void run() {

                // Acts only if no set method changed the state during the five-second scan;
                // otherwise the scan is left to the new state.
                if (mBeaconState == BeaconState.BATTERY) {
                    sendBatteryStatus();

                    mBeaconState = BeaconState.IDLE;
                    // The scan manager is null after onDestroy, so the check guards late runs.
                    if (mBeaconScanManager != null) {
                        mBeaconScanManager.stopScan();
                    }
                }
            }
        };
    }

    /**
     * Reports one entry per beacon in range, which is an empty list if none was found.
     */
    private void sendBatteryStatus() {
        List<BatteryStatusDto> batteryStatusDtos = new ArrayList<>();
        synchronized (mBeacons) {
            Timber.i("Send battery status, beacons=" + mBeacons);

            for (Beacon beacon : mBeacons) {
                batteryStatusDtos.add(createBatteryStatusDto(beacon));
            }
        }

        mRestDataPoster.reportBeaconBatteryLevel(batteryStatusDtos);
    }

    private BatteryStatusDto createBatteryStatusDto(Beacon beacon) {
        BatteryStatusDto batteryStatusDto = new BatteryStatusDto();
        batteryStatusDto.id = beacon.getSerialId();
        batteryStatusDto.level = beacon.batteryLevel();

        return batteryStatusDto;
    }

    /**
     * Returns the service instance itself, so binding this way only serves clients in the same
     * process.
     */
    public class LocalBinder extends Binder {
        public BeaconService getService() {
            return BeaconService.this;
        }
    }
}
