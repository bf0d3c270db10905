/*
 * Robolectric tests of the app's rules for turning raw values into text. They cover storage sizes,
 * battery health, plug and status names, and the operator text with and without a SIM. They also
 * cover the id lookup through a content provider and the storage volume list built from
 * environment variables. Device state is set through shadows before launching or calling, because
 * the tabs read it when their fragment starts or when a broadcast arrives.
 */
package com.system;

import static com.system.HomeScreen.launch;
import static com.system.HomeScreen.tab;
import static com.system.HomeScreen.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.appattitude.systeminformation.R;
import com.system.user_interface.fragment.FragmentMemory;
import com.system.util.AndroidIdHelper;
import com.system.util.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void sizesTakeBase1024UnitsAndZeroHasNone() {
        // Zero and negative sizes both print a bare "0" with no unit.
        assertEquals("0", StorageUtils.formatSize(0));
        assertEquals("0", StorageUtils.formatSize(-1));
        // Values below 1024 stay in bytes with a grouping separator. 1536 / 1024 gives 1.5 KB, and
        // 5 << 40 is exactly 5 TB, so no decimals are printed.
        assertEquals("1,023 B", StorageUtils.formatSize(1023));
        assertEquals("1.5 KB", StorageUtils.formatSize(1536));
        assertEquals("5 TB", StorageUtils.formatSize(5L << 40));
        FragmentMemory memory = new FragmentMemory();
        // FragmentMemory.formatSize takes a second int. In these cases its output follows the same
        // rules: 0 prints "0", 1536 gives 1.5 KB and 3 << 30 gives 3 GB.
        assertEquals("0", memory.formatSize(0, 1));
        assertEquals("1.5 KB", memory.formatSize(1536, 0));
        assertEquals("3 GB", memory.formatSize(3L << 30, 2));
    }

    @Test
    public void batteryNamesEachHealthPlugAndStatus() {
        // One launched battery view serves every case, because its receiver updates on each
        // ACTION_BATTERY_CHANGED broadcast.
        View battery = tab(launch(), 7);
        // Each row holds health, plug and status, then the expected health, power source and
        // status texts. A null plug leaves the extra out and shows "-", while plug 0 shows Battery
        // Power. Both NOT_CHARGING and UNKNOWN status show Discharging.
        Object[][] cases = {
                {BatteryManager.BATTERY_HEALTH_COLD, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL,
                        "COLD", "AC Power", "FULL"},
                {BatteryManager.BATTERY_HEALTH_DEAD, BatteryManager.BATTERY_PLUGGED_WIRELESS, BatteryManager.BATTERY_STATUS_DISCHARGING,
                        "DEAD", "WIRELESS Charger", "Discharging"},
                {BatteryManager.BATTERY_HEALTH_OVERHEAT, 0, BatteryManager.BATTERY_STATUS_NOT_CHARGING,
                        "OVERHEAT", "Battery Power", "Discharging"},
                {BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE, null, BatteryManager.BATTERY_STATUS_UNKNOWN,
                        "OVER_VOLTAGE", "-", "Discharging"},
                {BatteryManager.BATTERY_HEALTH_UNKNOWN, 0, BatteryManager.BATTERY_STATUS_FULL, "UNKNOWN", "Battery Power", "FULL"},
                {BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, 0, BatteryManager.BATTERY_STATUS_FULL,
                        "UNSPECIFIED_FAILURE", "Battery Power", "FULL"},
        };
        for (Object[] c : cases) {
            Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, 50)
                    .putExtra(BatteryManager.EXTRA_HEALTH, (int) c[0])
                    .putExtra(BatteryManager.EXTRA_STATUS, (int) c[2]);
            if (c[1] != null) {
                intent.putExtra(BatteryManager.EXTRA_PLUGGED, (int) c[1]);
            }
            // Idling the main looper delivers the broadcast to the registered receiver before the
            // texts are read.
            RuntimeEnvironment.getApplication().sendBroadcast(intent);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("50%", text(battery, R.id.tvLevel));
            assertEquals(c[3], text(battery, R.id.tvHelth));
            assertEquals(c[4], text(battery, R.id.tvPowerSource));
            assertEquals(c[5], text(battery, R.id.tvStatus));
        }
    }

    @Test
    public void operatorIsUnavailableWithoutSimAndUnknownWithoutName() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // With no SIM, the operator reads "Sorry, not available" and the second IMEI field is
        // hidden.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        View device = tab(launch(), 1);
        assertEquals("Sorry, not available", text(device, R.id.details_info_lable_operator_value));
        assertEquals(View.GONE, device.findViewById(R.id.details_info_lable_imei_value_1).getVisibility());

        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        // With the SIM ready but an empty operator name, the text is "Unknown". launch() runs
        // again so the tab reads the new state.
        shadowOf(phone).setNetworkOperatorName("");
        assertEquals("Unknown", text(tab(launch(), 1), R.id.details_info_lable_operator_value));
    }

    @Test
    public void gsfIdIsTheProvidersDecimalInHexOrNullWithoutProvider() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any provider is registered, the lookup returns null.
        assertNull(AndroidIdHelper.getAndroidId(context));
        // Registers GServices under the authority the lookup queries.
        Robolectric.setupContentProvider(GServices.class, "com.google.android.gsf.gservices");
        // The provider answers 255 in decimal, and getAndroidId returns it as lowercase hex, "ff".
        assertEquals("ff", AndroidIdHelper.getAndroidId(context));
    }

    @Test
    public void storageVolumesJoinTheEmulatedTargetAndSecondaries() {
        // The surefire configuration sets EMULATED_STORAGE_TARGET and SECONDARY_STORAGE.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        // In the order read, so that the second entry is the first secondary volume.
        assertArrayEquals(new String[]{"/storage/emulated/0", "/storage/sdcard1", "/storage/usbdisk"},
                FragmentMemory.getStorageVolumes());
        // When the directory is /storage/emulated/legacy, the first entry becomes
        // /storage/emulated rather than the directory itself.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/legacy"));
        assertArrayEquals(new String[]{"/storage/emulated", "/storage/sdcard1", "/storage/usbdisk"},
                FragmentMemory.getStorageVolumes());
    }

    /** Google's services provider as a device that has it answers: a key and its decimal value. */
    public static class GServices extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started, so it can be attached and queried.
            return true;
        }

        /**
         * Ignores the URI, projection, selection and order. It returns one row whose key echoes
         * the first selection argument and whose value is always 255, so args must hold at least
         * one element.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
            cursor.addRow(new Object[]{args[0], "255"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
