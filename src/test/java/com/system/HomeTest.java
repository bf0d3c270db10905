/*
 * Robolectric tests of the Home activity's shell. They cover the nine tab titles and their
 * fragment classes, and the share, more-apps and rate actions from both the buttons and the
 * options menu. They also cover the double-back exit with its two-second window, the banner and
 * interstitial when online and their absence offline, and the rate prompt's three buttons across
 * launches. Network state is set before launch because ads are decided when Home starts, and
 * started intents are read from the activity shadow's queue.
 */
package com.system;

import static com.system.HomeScreen.launch;
import static com.system.HomeScreen.sharedText;
import static com.system.HomeScreen.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appattitude.systeminformation.R;
import com.system.user_interface.activity.Apkinfo;
import com.system.user_interface.activity.Home;
import com.system.user_interface.fragment.FragmentApp;
import com.system.user_interface.fragment.FragmentBattery;
import com.system.user_interface.fragment.FragmentCpu;
import com.system.user_interface.fragment.FragmentDevice;
import com.system.user_interface.fragment.FragmentDisplay;
import com.system.user_interface.fragment.FragmentMemory;
import com.system.user_interface.fragment.FragmentRoot;
import com.system.user_interface.fragment.FragmentSecretCode;
import com.system.user_interface.fragment.SensorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The web store page that both the rate button and the rate menu item must open.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.systeminformation";

    /**
     * Clearing the active network makes AdHelper.shouldShowAds return false. No ads are set up,
     * and the first back press shows the exit toast rather than an interstitial.
     */
    private static void offline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
    }

    /**
     * Pops the next started intent and returns its data URI as a string.
     */
    private static String viewed(Home home) {
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    @Test
    public void showsHeaderAndNineTabsEachOpeningItsFragment() {
        Home home = launch();
        assertEquals("System Information", ((TextView) home.findViewById(R.id.txt_header)).getText());
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        String[] titles = {"CPU", "DEVICE", "SENSOR", "MEMORY", "SECURITY", "CODE", "DISPLAY", "BATTERY", "APPS"};
        Class<?>[] pages = {FragmentCpu.class, FragmentDevice.class, SensorFragment.class, FragmentMemory.class,
                FragmentRoot.class, FragmentSecretCode.class, FragmentDisplay.class, FragmentBattery.class, FragmentApp.class};
        assertEquals(titles.length, tabs.getTabCount());
        // Each tab is selected and given a second of looper time, so the pager can switch and
        // attach that page's fragment before its tag is looked up.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(pages[i].isInstance(home.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i)));
        }
    }

    @Test
    public void sharesTheDeviceSummaryFromButtonAndMenu() {
        Home home = launch();
        home.findViewById(R.id.share).performClick();
        String text = sharedText(home);
        assertTrue(text, text.contains("My Device is :  " + Build.MODEL + "\n\nManufacturer is : " + Build.MANUFACTURER
                + "\nWith Board : " + Build.BOARD + "\nCPU Core : " + Runtime.getRuntime().availableProcessors()));
        assertTrue(text, text.contains("Current Android Version is :  " + Build.VERSION.RELEASE + " - VANILLA_ICE_CREAM  (35 )"));
        assertTrue(text, text.contains("My Device is Full Secure"));
        // The menu item has the same id as the share button and must produce exactly the same
        // text.
        shadowOf(home).clickMenuItem(R.id.share);
        assertEquals(text, sharedText(home));
    }

    @Test
    public void moreAppsAndRateOpenTheDeveloperAndStorePages() {
        Home home = launch();
        String developer = "https://play.google.com/store/apps/developer?id=Example+Developer";
        home.findViewById(R.id.more).performClick();
        assertEquals(developer, viewed(home));
        home.findViewById(R.id.rate).performClick();
        assertEquals(STORE, viewed(home));
        shadowOf(home).clickMenuItem(R.id.more);
        assertEquals(developer, viewed(home));
        shadowOf(home).clickMenuItem(R.id.rate);
        assertEquals(STORE, viewed(home));

        // With nothing to open web links, the tap tells so instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.rate).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // Offline, so no interstitial takes the first back press.
        offline();
        Home home = launch();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void secondBackAfterTheWindowOnlyWarnsAgain() {
        offline();
        Home home = launch();
        home.onBackPressed();
        // Two idle seconds close the window, so the second press counts as a new first press and
        // warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Two toasts, one per press, and Home has not exited.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void onlineTheBannerLoadsAndTheFirstBackShowsTheInterstitialOnce() throws Exception {
        Home home = launch();
        // No offline() call here, so the default network counts as connected and the ad layout is
        // shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ad_layout).getVisibility());
        assertEquals("Ad", ((TextView) home.findViewById(R.id.adView)).getText());
        // The security tab keeps its ad view in a private field, which is read by reflection. Its
        // text equals the unit id string, the one AdHelper.loadAd assigns.
        Field securityAd = FragmentRoot.class.getDeclaredField("adView");
        securityAd.setAccessible(true);
        Object fragment = HomeScreen.fragment(home, 4);
        assertEquals(home.getString(R.string.ADMOB_AD_UNIT_ID), ((TextView) securityAd.get(fragment)).getText());
        // The same object must be the placeholder's first child, which shows it was added to the
        // layout and not just created.
        assertSame(securityAd.get(fragment), ((ViewGroup) HomeScreen.tab(home, 4).findViewById(R.id.fl_adplaceholder)).getChildAt(0));

        // The rate prompt from launch is the latest dialog before back is pressed, so a different
        // latest dialog afterwards proves the interstitial appeared.
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        home.onBackPressed();
        AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(rate, interstitial);
        // The first back press shows the interstitial, whose message here is the interstitial id
        // string, and it does not start the exit toast.
        assertEquals(home.getString(R.string.INTERSTITIAL_ID), shadowOf(interstitial).getMessage());
        assertEquals(0, ShadowToast.shownToastCount());
        // The second press shows no further interstitial; it opens the double-back window with its
        // one toast.
        home.onBackPressed();
        assertSame(interstitial, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, ShadowToast.shownToastCount());
        // The third press falls inside that window, so Home finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineNoAdShows() throws Exception {
        offline();
        Home home = launch();
        assertEquals(View.GONE, home.findViewById(R.id.ad_layout).getVisibility());
        Field securityAd = FragmentRoot.class.getDeclaredField("adView");
        securityAd.setAccessible(true);
        // Offline, the security fragment never creates its ad view, so the field stays null.
        assertEquals(null, securityAd.get(HomeScreen.fragment(home, 4)));
    }

    @Test
    public void ratePromptAsksUntilAnsweredAndEachButtonActs() {
        Home home = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertEquals(home.getString(R.string.rate_title), shadowOf(dialog).getMessage());
        assertEquals("Rate now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("No, thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());

        // Later leaves the prompt for the next start.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new launch while the prompt is unanswered shows a fresh dialog.
        launch();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);

        // Rate now opens the store page and ends the prompts.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The market intent is read from the application's shadow rather than Home's.
        assertEquals("market://details?id=com.appattitude.systeminformation",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Answering adds no new dialog, and neither does the next launch, so the latest dialog is
        // still the answered one.
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
        launch();
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noThanksEndsThePrompts() {
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        launch();
        // After No, thanks, the next launch shows no new prompt.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void apkinfoOpensFromAnExplicitIntentUnderTheManifest() {
        Home home = launch();
        // With activity checking on, this start would throw unless Apkinfo is declared in the
        // manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.startActivity(new Intent(home, Apkinfo.class));
        assertEquals(Apkinfo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
