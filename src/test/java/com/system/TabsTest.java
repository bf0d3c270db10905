/*
 * Robolectric tests of what each of the nine tabs shows. Each test sets device state through
 * shadows (build fields, telephony, sensors, memory, storage, battery broadcasts or display
 * qualifiers), launches Home, shows one tab by position and checks its texts, chart drawing or
 * actions. Some tests also read the DeviceInfo singleton that the tabs fill in, which
 * HomeScreen.launch resets. Timed refreshes are driven by advancing the main looper's clock.
 */
package com.system;

import static com.system.HomeScreen.launch;
import static com.system.HomeScreen.sharedText;
import static com.system.HomeScreen.tab;
import static com.system.HomeScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appattitude.systeminformation.R;
import com.system.user_interface.activity.Home;
import com.system.util.DeviceInfo;
import com.system.util.TypefaceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Advances the main looper's clock and runs the tasks posted for that span, such as
     * once-a-second refreshes.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * throws for rows off screen.
     */
    private static View row(View tab, int list, int position) {
        return ((RecyclerView) tab.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a chart draws: each slice's sweep and colour, then its label. */
    private static List<String> slices(View chart) {
        final List<String> drawn = new ArrayList<>();
        // The Canvas subclass records calls instead of drawing. Each arc becomes its rounded sweep
        // angle and ARGB colour in hex, and each text becomes itself and its colour, in draw
        // order.
        chart.draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
                drawn.add(Math.round(sweep) + " " + Integer.toHexString(paint.getColor()));
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text + " " + Integer.toHexString(paint.getColor()));
            }
        });
        return drawn;
    }

    @Test
    public void cpuShowsCoresBoardAndCpuinfoReadEachSecond() {
        View cpu = tab(launch(), 0);
        String cores = String.valueOf(Runtime.getRuntime().availableProcessors());
        assertEquals(cores, text(cpu, R.id.processor_info_lable_cores_value));
        assertEquals(Build.BOARD, text(cpu, R.id.processor_info_lable_board_value));
        // The tab also stores its readings in the DeviceInfo singleton, which the share text
        // reads.
        assertEquals(cores, DeviceInfo.getInstance().getCpuCore());
        assertEquals(Build.BOARD, DeviceInfo.getInstance().getBoard());
        // After one second the processor field holds the cpuinfo text, and the check only needs
        // the word processor in it.
        idle(1);
        assertTrue(text(cpu, R.id.processor_info_lable_processor_value).contains("processor"));
    }

    @Test
    public void deviceShowsBuildTelephonyAndVersionName() {
        ShadowBuild.setManufacturer("Acme");
        TelephonyManager phone = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // The ids for slots 0 and 1 fill the two IMEI fields.
        shadowOf(phone).setDeviceId("35000001");
        shadowOf(phone).setDeviceId(1, "35000002");
        shadowOf(phone).setNetworkOperatorName("Carrier");
        View device = tab(launch(), 1);
        assertEquals(Build.MODEL, text(device, R.id.details_info_lable_model_value));
        assertEquals("Acme", text(device, R.id.details_info_lable_manufacture_value));
        assertEquals("35000001", text(device, R.id.details_info_lable_imei_value));
        assertEquals("35000002", text(device, R.id.details_info_lable_imei_value_1));
        assertEquals("Carrier", text(device, R.id.details_info_lable_operator_value));
        // The version text is the release plus the codename, and the API level of 35 is the SDK
        // this test runs under.
        assertEquals(Build.VERSION.RELEASE + " - VANILLA_ICE_CREAM", text(device, R.id.details_info_lable_version_value));
        assertEquals("35", text(device, R.id.details_info_lable_api_level_value));
        assertEquals(Build.FINGERPRINT, text(device, R.id.details_info_lable_fingerprint_value));
        assertEquals("Acme", DeviceInfo.getInstance().getManufacturer());
        assertEquals("35", DeviceInfo.getInstance().getApiLevel());
    }

    @Test
    public void sensorCountsAndNumbersTheSensors() {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        for (String name : new String[]{"Accelerometer", "Gyroscope"}) {
            // Both sensors are of accelerometer type and differ only by name. The list numbers
            // them from 1, in the order SensorManager returns them.
            Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sensor).setName(name);
            shadowOf(sensors).addSensor(sensor);
        }
        View sensor = tab(launch(), 2);
        assertEquals("2 " + app().getString(R.string.no_of_sensor), text(sensor, R.id.tvNoOfSensor));
        List<Sensor> listed = sensors.getSensorList(Sensor.TYPE_ALL);
        assertEquals("1 ) " + listed.get(0).getName(), text(row(sensor, R.id.rvSensor, 0), R.id.tvSensor));
        assertEquals("2 ) " + listed.get(1).getName(), text(row(sensor, R.id.rvSensor, 1), R.id.tvSensor));
    }

    @Test
    public void memoryShowsRamAndStorageWithTheirCharts() {
        ActivityManager.MemoryInfo ram = new ActivityManager.MemoryInfo();
        // RAM is 4 GiB total with 2 GiB available, so the RAM chart splits 50/50.
        ram.totalMem = 4L << 30;
        ram.availMem = 2L << 30;
        ActivityManager activities = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activities).setMemoryInfo(ram);
        // With 4096-byte blocks, data storage is 1 << 20 blocks = 4 GB with 1 << 18 = 1 GB free,
        // and external storage is 1 << 19 = 2 GB with 1 << 17 = 512 MB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 18, 1 << 18);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 19, 1 << 17, 1 << 17);
        View memory = tab(launch(), 3);
        assertEquals("4 GB", text(memory, R.id.tvTotatal));
        assertEquals("2 GB", text(memory, R.id.tvFree));
        assertEquals("4 GB", text(memory, R.id.tvInternalTotal));
        assertEquals("1 GB", text(memory, R.id.tvInternalFree));
        assertEquals("2 GB", text(memory, R.id.tvExternalTotal));
        assertEquals("512 MB", text(memory, R.id.tvExternalFree));
        // Each chart draws the used slice and its percent label, then the free slice and its
        // label, with white labels. RAM at 50% used sweeps 180 and 180. Storage with a quarter
        // free is 75% used, a 270 sweep followed by 90.
        assertEquals(Arrays.asList("180 fff57f17", "50% ffffffff", "180 ff0091ea", "50% ffffffff"),
                slices(memory.findViewById(R.id.pie_chart)));
        assertEquals(Arrays.asList("270 fff57f17", "75% ffffffff", "90 ff0091ea", "25% ffffffff"),
                slices(memory.findViewById(R.id.chartInternal)));
        assertEquals(Arrays.asList("270 fff57f17", "75% ffffffff", "90 ff0091ea", "25% ffffffff"),
                slices(memory.findViewById(R.id.chartExternal)));

        // Changing availMem on the same object and waiting one second shows the refreshed free RAM
        // of 3 GB.
        ram.availMem = 3L << 30;
        idle(1);
        assertEquals("3 GB", text(memory, R.id.tvFree));
    }

    @Test
    public void securityShowsARootedDeviceAsNotSecureAndSharesIt() {
        // The test-keys build tag makes the device read as rooted, so the result is "not secure",
        // in red.
        ShadowBuild.setTags("test-keys");
        Home home = launch();
        View security = tab(home, 4);
        assertEquals(Build.MODEL, text(security, R.id.tvDevice));
        TextView result = security.findViewById(R.id.tvResult);
        assertEquals(app().getString(R.string.not_secure), result.getText().toString());
        assertEquals(Color.RED, result.getCurrentTextColor());
        ImageView logo = security.findViewById(R.id.ivRootLogo);
        // The logo's drawable must come from the not_secure resource.
        assertEquals(R.drawable.not_secure, shadowOf(logo.getDrawable()).getCreatedFromResId());
        home.findViewById(R.id.share).performClick();
        assertTrue(sharedText(home).contains("My Device is Not Secure"));
        // Sharing from the code tab's first row carries the security result too.
        row(tab(home, 5), R.id.rvCodeList, 0).findViewById(R.id.ivShare).performClick();
        assertTrue(sharedText(home).contains("My Device is Not Secure"));
    }

    @Test
    public void codeListsDialerCodesThatCopyAndShare() {
        Home home = launch();
        // The code and description checked here belong to adapter position 1, the second entry.
        View code = row(tab(home, 5), R.id.rvCodeList, 1);
        assertEquals("*#*#4636#*#*", text(code, R.id.tvCode));
        assertEquals("Display information about Phone, Battery and Usage statistics", text(code, R.id.tvDescription));
        // Copy puts the code on the clipboard and toasts the copy string.
        code.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("*#*#4636#*#*", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app().getString(R.string.copy), ShadowToast.getTextOfLatestToast());
        code.findViewById(R.id.ivShare).performClick();
        String text = sharedText(home);
        assertTrue(text, text.contains("My Device is " + Build.MODEL + "\n\nManufacturer is " + Build.MANUFACTURER));
        assertTrue(text, text.contains("\nMy Device is Full Secure"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void displayShowsResolutionRefreshSizeAndDensity() {
        // 360 × 640 dp at xxhdpi (3×) is 1080 × 1920 px at 480 dpi. The diagonal is sqrt(1080² +
        // 1920²) ≈ 2203 px, and 2203 / 480 ≈ 4.59, which rounds to 4.6.
        View display = tab(launch(), 6);
        assertEquals("1080*1920", text(display, R.id.tvResolution));
        assertEquals("60 Hz", text(display, R.id.tvRefreshRate));
        assertEquals("4.6", text(display, R.id.tvPhysicalSize));
        assertEquals("480 dpi", text(display, R.id.tvDensity));
    }

    @Test
    public void batteryShowsTheStickyBroadcastUntilPausedAndAgainOnResume() {
        // Sent sticky, so the receiver registered at launch gets it at once. Level 8 counts as
        // low, shown in red with an animation, and 325 tenths of a degree reads 32.5 ℃.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 8)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 325)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        View battery = tab(controller.get(), 7);
        TextView level = battery.findViewById(R.id.tvLevel);
        assertEquals("8% " + app().getString(R.string.battery_low), level.getText().toString());
        assertEquals(Color.RED, level.getCurrentTextColor());
        assertNotNull(level.getAnimation());
        assertEquals("GOOD", text(battery, R.id.tvHelth));
        assertEquals("USB port", text(battery, R.id.tvPowerSource));
        assertEquals("Charging", text(battery, R.id.tvStatus));
        assertEquals("32.5 \u2103", text(battery, R.id.tvTempreture));
        assertEquals("4100 mV", text(battery, R.id.tvVolltage));
        assertEquals("Li-ion", text(battery, R.id.tvTechnology));

        // While paused the tab takes no battery broadcasts, so the level stays at 8%.
        controller.pause();
        app().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50));
        idle(1);
        assertEquals("8% " + app().getString(R.string.battery_low), level.getText().toString());
        // After resume the receiver is back, and the new level of 50 shows without the low-battery
        // suffix.
        controller.resume();
        app().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50));
        idle(1);
        assertEquals("50%", level.getText().toString());
    }

    @Test
    public void textViewsTakeTheAssetFont() {
        View cpu = tab(launch(), 0);
        Typeface font = ((TextView) cpu.findViewById(R.id.processor_info_lable_board_value)).getTypeface();
        assertNotNull(font);
        assertNotSame(Typeface.DEFAULT, font);
        // The cache must return the very Typeface object the view holds, so each font path yields
        // one shared instance.
        assertSame(TypefaceCache.getTypeface("fonts/DejaVuSans.ttf", app()), font);
    }
}
