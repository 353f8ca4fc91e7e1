/*
 * Drives a BeaconService the way its client does: bound through LocalBinder, with a simulated
 * beacon that advertises on the adapter's single LE scan callback. Emergency and assistance alarms
 * must reach the back end carrying the beacon id 4711. Sending a broadcast to
 * BeaconBatteryReceiver must start the service's battery action, and running that action must post
 * the beacon's battery level. Main-looper idling lets the service's timed steps run between scans.
 */
package se.dravavia.tesapp.background.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import se.dravavia.stubs.devices.MiniBeacon;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.background.receivers.BeaconBatteryReceiver;

/**
 * Job 40: through the bound beacon service an emergency and an assistance alarm go to the server
 * with the staff member's beacon; the scheduled battery scan reports the beacon's battery.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffSecurityBeaconTest {
    @Rule
    public SignedIn signedIn = new SignedIn("bertil", "bertil123");

    @Test
    public void alarmsCarryTheBeaconAndItsBatteryIsReported() {
        TESApp app = SignedIn.app();
        // The service needs Bluetooth LE and an enabled adapter. The device name ends in 4711, the
        // id the alarms and the battery report carry.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("C0:FF:EE:00:47:11");
        shadowOf(device).setName("MiniBeacon_4711");
        // The last argument, 87, is the battery level that the battery report later carries.
        MiniBeacon beacon = new MiniBeacon(device, UUID.randomUUID(), 1, 2, -59, 87);

        // The service's client binds it and drives it through its LocalBinder.
        ServiceController<BeaconService> controller = Robolectric.buildService(BeaconService.class).create();
        BeaconService service = ((BeaconService.LocalBinder) controller.get().onBind(new Intent())).getService();
        // Standby starts the scan, so the scan callback exists when the beacon advertises.
        service.setStandBy();
        beacon.advertise(shadowOf(adapter).getSingleLeScanCallback(), -65);
        service.setEmergency();
        // Idling four seconds lets the delayed steps of the emergency run before the assistance
        // alarm begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        service.setAssistance();
        beacon.advertise(shadowOf(adapter).getSingleLeScanCallback(), -65);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The two alarms are sent on background threads, so either may arrive first.
        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST alarms/emergency").size() == 1
                && signedIn.backEnd().received("POST alarms/assistance").size() == 1);
        assertTrue(signedIn.backEnd().received("POST alarms/emergency").get(0).contains("\"4711\""));
        assertTrue(signedIn.backEnd().received("POST alarms/assistance").get(0).contains("\"4711\""));

        // The repeating battery alarm fires its receiver, which starts the service's battery scan.
        app.sendBroadcast(new Intent(app, BeaconBatteryReceiver.class));
        SignedIn.idleUntil(() -> true);
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // The service the receiver started is the last one recorded.
        Intent battery = started.get(started.size() - 1);
        assertEquals(BeaconService.ACTION_BATTERY, battery.getAction());
        // The battery intent is run on the same controller, so it reaches the bound service
        // instance that already holds the scan state.
        controller.withIntent(battery).startCommand(0, 1);
        beacon.advertise(shadowOf(adapter).getSingleLeScanCallback(), -65);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        SignedIn.idleUntil(() -> signedIn.backEnd().received("POST beacon/battery").size() == 1);
        // The whole body is compared: one entry with the id and the level 87 given to the beacon.
        assertEquals("[{\"id\":\"4711\",\"level\":87}]", signedIn.backEnd().received("POST beacon/battery").get(0));
    }
}
