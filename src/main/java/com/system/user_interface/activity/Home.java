/*
 * Main screen of the app. onCreate inflates the layout, binds views through ButterKnife, sets the
 * toolbar header and wires the share, more and rate buttons. It then fills the tab pager from
 * SectionsPagerAdapter, starts ads when AdHelper allows them and finally asks RateThisApp to show
 * its prompt if one is due. The options menu reaches the same three actions, which end in shareApp
 * or openUrl. adEnabled and interstitialAd are set in onCreate and steer onBackPressed, which can
 * show the interstitial before falling back to a two-press exit guarded by backPressedOnce.
 */
package com.system.user_interface.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appattitude.systeminformation.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kobakei.ratethisapp.RateThisApp;
import com.system.adapter.SectionsPagerAdapter;
import com.system.user_interface.BaseActivity;
import com.system.util.AdHelper;
import com.system.util.DeviceInfo;

public class Home extends BaseActivity {


    @BindView(R.id.fab)
    FloatingActionsMenu fab;
    @BindView(R.id.share)
    FloatingActionButton share;
    @BindView(R.id.more)
    FloatingActionButton more;
    @BindView(R.id.rate)
    FloatingActionButton rate;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ad_layout)
    LinearLayout adLayout;

    /**
     * This is created in loadInterstitialAd only when ads are enabled; otherwise it stays null,
     * which onBackPressed checks for.
     */
    private InterstitialAd interstitialAd;
    private SectionsPagerAdapter adapter;
    /**
     * A first back press sets this flag, and a delayed task resets it 2000 ms later; a press while
     * it is true finishes the activity through super.onBackPressed.
     */
    boolean backPressedOnce = false;
    /**
     * This is true only after AdHelper.shouldShowAds allowed ads in onCreate.
     */
    boolean adEnabled = false;

    /**
     * Opens url with a VIEW intent; when no app can handle it, the exception message appears as a
     * short toast instead of the activity crashing.
     */
    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void showRateDialog() {
        // The two arguments set RateThisApp's conditions for when the dialog becomes due.
        RateThisApp.Config config = new RateThisApp.Config(1, 1);

        config.setTitle(R.string.app_name);
        config.setMessage(R.string.rate_title);
        config.setYesButtonText(R.string.rate_c);
        config.setNoButtonText(R.string.rate_b);
        config.setCancelButtonText(R.string.rate_a);

        // init stores this config, which the RateThisApp calls below then use.
        RateThisApp.init(config);


        RateThisApp.setCallback(new RateThisApp.Callback() {

            @Override
            public void onYesClicked() {
                // onYesClicked re-runs this whole method and configures the dialog again.
                showRateDialog();
            }

            @Override
            public void onNoClicked() {
            }

            @Override
            public void onCancelClicked() {
            }
        });
        // onCreate records this launch for RateThisApp, and showRateDialogIfNeeded shows the
        // dialog only when its conditions are met.
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);
    }

    private void loadInterstitialAd() {
        // A new InterstitialAd replaces any earlier one. loadAd loads asynchronously, so isLoaded
        // stays false until loading finishes.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTITIAL_ID));
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }

    private void setupViewPager() {
        // tabLayout.setupWithViewPager in onCreate must run after this call, so that the pager
        // already has the adapter whose pages the tabs are built from.
        adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);




    }

    private void shareApp() {

       // isSecure returns the result of DeviceInfo's last isRooted call, so true picks the "Not
       // Secure" text. If isRooted has not run yet, the flag is false and the "Full Secure" text
       // is used.
       String security = DeviceInfo.getInstance().isSecure() ?
                "My Device is Not Secure, Check,Your Device Security Status" : "My Device is Full Secure, Check Your Device Security Status ";


        // Any DeviceInfo field that was never set is null, and string concatenation prints it as
        // "null".
        String message = "Hello guys , I wish to share with you my system configuration. check it out ! \n \nMy Device is :  "
                + DeviceInfo.getInstance().getModel()
                + "\n\nManufacturer is : "
                + DeviceInfo.getInstance().getManufacturer()
                + "\nWith Board : "
                + DeviceInfo.getInstance().getBoard()
                + "\nCPU Core : "
                + DeviceInfo.getInstance().getCpuCore()
                + "\nGPU Version : "
                + DeviceInfo.getInstance().getGpuVersion()
                + "\nVendor : "
                + DeviceInfo.getInstance().getVendor()
                + "\n \nCurrent Android Version is :  "
                + DeviceInfo.getInstance().getAndroidVersion() + "  ("
                + DeviceInfo.getInstance().getApiLevel() + " )\n\n"+security+
                "\n\n to Get More information about your device please chek this out amazing app.... \n\nhttps://play.google.com/store/apps/details?id=com.example.systeminformation";

        // A plain-text send intent wrapped in a chooser titled with the app name, so the user
        // picks the target app each time.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Share App");
        share.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(share, getResources().getString(R.string.app_name)));
    }

    /**
     * A first back press shows a toast and opens a 2-second window, and a second press inside that
     * window exits. With ads enabled, when interstitialAd.isLoaded() is true, show() is called
     * instead and adEnabled is cleared, so that branch runs at most once.
     */
    @Override
    public void onBackPressed() {
        if (adEnabled) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                adEnabled = false;

                interstitialAd.show();
            } else {
                // When the interstitial is not loaded yet, the same two-press exit as the ads-off
                // path applies, so an ad that is still loading never blocks leaving.
                if (backPressedOnce) {
                    super.onBackPressed();
                } else {
                    backPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit",
                            Toast.LENGTH_SHORT).show();
                    // The Handler is created on the thread handling the back press, so the reset
                    // runs on that same thread.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }
                    }, 2000);
                }
            }
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit",
                        Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up every bound view
        // in the inflated layout.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);


        // setupToolbar assigns the toolbar that setHeaderText searches, so this order is required.
        setupToolbar();
        setHeaderText("System Information");

        // Each floating button is enabled and clickable when visible. Share stays enabled in both
        // branches, while a hidden more or rate button is disabled so it cannot take clicks.
        if (share.getVisibility() == View.VISIBLE) {
            share.setEnabled(true);
            share.setClickable(true);
        } else {
            share.setEnabled(true);
            share.setClickable(true);
            share.setOnTouchListener(null);

        }
        if (more.getVisibility() == View.VISIBLE) {
            more.setEnabled(true);
            more.setClickable(true);
        } else {
            more.setEnabled(false);
            more.setClickable(false);
            share.setOnTouchListener(null);
        }

        if (rate.getVisibility() == View.VISIBLE) {
            rate.setEnabled(true);
            rate.setClickable(true);
        } else {
            rate.setEnabled(false);
            rate.setClickable(false);
            rate.setOnTouchListener(null);
        }

        // These three listeners repeat the actions of the matching menu items in
        // onOptionsItemSelected.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl("https://play.google.com/store/apps/developer?id=Example+Developer");
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl("https://play.google.com/store/apps/details?id=com.example.systeminformation");
            }
        });

        setupViewPager();
        tabLayout.setupWithViewPager(viewPager);


        // With ads allowed, this shows the banner container, loads the banner, turns on the
        // back-press interstitial and starts loading it; otherwise the container is removed from
        // layout with GONE.
        if (AdHelper.shouldShowAds(this)) {
            adLayout.setVisibility(View.VISIBLE);
            AdHelper.loadBannerAd(adView);
            adEnabled = true;
            loadInterstitialAd();
        } else {
            adLayout.setVisibility(View.GONE);
        }

        // This runs on every onCreate, including when the activity is recreated; RateThisApp
        // decides whether the dialog actually appears.
        showRateDialog();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the menu inflated from menu_home visible.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu ids that match the button ids reuse the same actions; any other item goes to the
        // superclass, and its result is returned.
        int id = item.getItemId();

        boolean action = true;
        if (id == R.id.more) {
            openUrl("https://play.google.com/store/apps/developer?id=Example+Developer");

        } else if (id == R.id.share) {
            shareApp();
        } else if (id == R.id.rate) {
            openUrl("https://play.google.com/store/apps/details?id=com.example.systeminformation");

        } else {
            action = super.onOptionsItemSelected(item);
        }

        return action;
    }

}
