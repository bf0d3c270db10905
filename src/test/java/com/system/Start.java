/*
 * Runs the app once under Robolectric with native graphics so the views really render. device()
 * first fills in battery, RAM and data-storage readings, and then Home is launched. Each pager
 * page is shown and given a second of main-looper time to refresh. Its non-empty texts are then
 * printed, and the whole window is drawn into a PNG named after the page title.
 */
package com.system;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appattitude.systeminformation.R;
import com.system.user_interface.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric (see the README): App and Home as the launcher starts them,
 * then each of the nine tabs in turn, printing what it shows and saving a PNG of it in
 * target/start. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** What every phone has and Robolectric's device leaves empty: a battery, RAM and storage. */
    private static void device() {
        Context app = RuntimeEnvironment.getApplication();
        // Sent sticky, so the battery tab gets these values as soon as it registers its receiver.
        // Temperature is in tenths of a degree, so 301 reads 30.1, and voltage is in millivolts.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 301)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4120)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        ActivityManager.MemoryInfo ram = new ActivityManager.MemoryInfo();
        // 4 << 30 is 4 GiB total and 3 << 29 is 1.5 GiB available.
        ram.totalMem = 4L << 30;
        ram.availMem = 3L << 29;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(ram);
        // With the 4096-byte blocks that TabsTest's figures imply (1 << 20 blocks shown as 4 GB),
        // this gives 32 GB total and 8 GB free and available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 23, 1 << 21, 1 << 21);
    }

    @Test
    public void start() throws Exception {
        device();
        Home home = HomeScreen.launch();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The folder is relative to the working directory, and mkdirs simply returns false when it
        // already exists.
        File out = new File("target/start");
        out.mkdirs();
        System.out.println("Header: " + ((TextView) home.findViewById(R.id.txt_header)).getText());
        // The bound is the adapter's count, so every page the pager holds is visited.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View page = HomeScreen.tab(home, i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String title = String.valueOf(pager.getAdapter().getPageTitle(i));
            StringBuilder text = new StringBuilder();
            collect(page, text);
            System.out.println("== " + title + " ==" + text);
            View decor = home.getWindow().getDecorView();
            // The decor view already has the window's laid-out size, and createBitmap throws on a
            // zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, title + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    /**
     * A depth-first walk that appends each non-empty TextView's text on its own indented line.
     * Empty TextViews are skipped, and views that are neither TextViews nor groups add nothing.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
