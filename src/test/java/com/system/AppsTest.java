/*
 * Robolectric tests of the apps tab at position 8. Before each test a fake package with a launcher
 * activity and a small APK file is installed through the shadow package manager, and only then is
 * Home launched, so the tab lists it. Each test finds that package's row, clicks its action areas
 * and checks the intent each one starts, read in order from the activity shadow's queue. The
 * backup tests run async work inline and drain the main looper, so the result dialog exists before
 * the assertions run.
 */
package com.system;

import static com.system.HomeScreen.launch;
import static com.system.HomeScreen.tab;
import static com.system.HomeScreen.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.appattitude.systeminformation.R;
import com.system.user_interface.activity.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    /**
     * Rows are matched on this package name, and every expected intent URI is built from it.
     */
    private static final String NOTES = "com.example.notes";
    private File apk;
    private Home home;

    @Before
    public void installNotes() throws Exception {
        // A real temporary file gives the backup bytes to copy, and the failing-backup test
        // deletes it to reach the missing-file toast.
        apk = File.createTempFile("notes", ".apk");
        apk.deleteOnExit();
        // The content only has to be non-empty: the backup test compares the copy byte for byte
        // against whatever this file holds.
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4});
        PackageInfo notes = new PackageInfo();
        notes.packageName = NOTES;
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = NOTES;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        // publicSourceDir is the path the backup copies from, so it must point at the temporary
        // file.
        notes.applicationInfo.publicSourceDir = apk.getPath();
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packages).installPackage(notes);
        // The open click is checked for starting NOTES + ".Main", which the MAIN/LAUNCHER filter
        // below registers as this package's entry activity.
        ComponentName main = new ComponentName(NOTES, NOTES + ".Main");
        shadowOf(packages).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packages).addIntentFilterForActivity(main, launcher);
        // Launched last, so the apps list is built after the fake package is installed.
        home = launch();
    }

    /**
     * Searches only the views the RecyclerView has attached, matching on the package-name text. It
     * throws rather than returning null, so a missing row fails with a clear message.
     */
    private View notesRow() {
        RecyclerView list = tab(home, 8).findViewById(R.id.rvAppList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.app_paackage).equals(NOTES)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + NOTES);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next activity
     * started after the previous call.
     */
    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void listsInstalledAppsAndEachRowActs() {
        // The count of 2 includes the fake package installed in setup.
        assertEquals("2 Installed app on your phone", text(tab(home, 8), R.id.tvNoOfApps));
        View row = notesRow();
        assertEquals("Notes", text(row, R.id.app_name));
        assertNotNull(((ImageView) row.findViewById(R.id.app_icon)).getDrawable());

        row.findViewById(R.id.layout_open).performClick();
        assertEquals(NOTES + ".Main", started().getComponent().getClassName());
        row.findViewById(R.id.layout_delete).performClick();
        Intent uninstall = started();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + NOTES, uninstall.getDataString());
        row.findViewById(R.id.layout_share).performClick();
        // The share action starts a chooser, so the send intent is the chooser's EXTRA_INTENT.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + NOTES));
        row.findViewById(R.id.layout_info).performClick();
        Intent settings = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + NOTES, settings.getDataString());
        row.findViewById(R.id.layout_open_play).performClick();
        assertEquals("market://details?id=" + NOTES, started().getDataString());
    }

    @Test
    public void settingsAndStoreFallBackWhenNothingHandlesThem() {
        PackageManager packages = home.getPackageManager();
        Intent appsList = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + NOTES));
        // A handler is registered for the general app-list settings and for the web store page,
        // but none for the per-app details settings or the market URI. Once activity checking is
        // on, those two starts fail, and the row has to fall back to the registered ones.
        for (Intent intent : new Intent[]{appsList, web}) {
            ResolveInfo handler = new ResolveInfo();
            handler.activityInfo = shadowOf(packages).addActivityIfNotPresent(new ComponentName("com.example.handler", intent.getAction()));
            shadowOf(packages).addResolveInfoForIntent(intent, handler);
        }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        View row = notesRow();
        row.findViewById(R.id.layout_info).performClick();
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, started().getAction());
        row.findViewById(R.id.layout_open_play).performClick();
        assertEquals(web.getData(), started().getData());
    }

    @Test
    public void backupCopiesTheApkIntoTheAppsFolder() throws Exception {
        // AsyncTask work runs on the calling thread, so the copy finishes inside the click. The
        // main looper is then idled to deliver the dialog that reports the result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        notesRow().findViewById(R.id.layout_backup).performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Backup Successfully Done. \nCheck folder System Information.", shadowOf(done).getMessage());
        // The expected copy is named after the app's label, not its package name, and sits in a
        // folder under external storage.
        File copy = new File(Environment.getExternalStorageDirectory(), "System Information/Notes.apk");
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void backupThatCannotBeMadeSaysSo() {
        // A folder where the copy should go: the copy fails, and the dialog says so.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "System Information/Notes.apk").mkdirs());
        notesRow().findViewById(R.id.layout_backup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Backup Failed."));

        // The row is fetched before the APK is deleted. The next click then finds no source file
        // and shows a toast instead of a dialog.
        View row = notesRow();
        apk.delete();
        row.findViewById(R.id.layout_backup).performClick();
        assertEquals("APK NOT EXISTS", ShadowToast.getTextOfLatestToast());
    }
}
