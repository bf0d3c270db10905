/*
 * Shared helpers for the Robolectric tests. launch resets the DeviceInfo singleton and fully sets
 * up Home. fragment moves the ViewPager and idles the main looper so the page's fragment is
 * attached before it is looked up. sharedText pops the next started chooser, checks that it is
 * one, and reads its plain-text payload.
 */
package com.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.appattitude.systeminformation.R;
import com.system.user_interface.activity.Home;
import com.system.util.DeviceInfo;

import org.robolectric.Robolectric;

/**
 * Starts Home as the launcher does and opens its tabs as a user would, for the tests and Start.
 */
class HomeScreen {

    static Home launch() {
        // DeviceInfo is one shared instance; a new start of the app begins with a new one.
        DeviceInfo.instance = null;
        // setup() drives Home through create, start, resume and visible, so its views are laid out
        // when it returns.
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /** Shows the tab at position and returns its fragment. */
    static Fragment fragment(Home home, int position) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Passing false skips the scroll animation so the page changes at once, and idling then
        // runs the pending fragment transaction.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Page fragments are found by the tag the support pager adapter gives them,
        // "android:switcher:" + pager id + ":" + position.
        return home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /** Shows the tab at position and returns its fragment's view. */
    static View tab(Home home, int position) {
        return fragment(home, position).getView();
    }

    /** The text of the plain-text send that the last started chooser offers. */
    static String sharedText(Home home) {
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
