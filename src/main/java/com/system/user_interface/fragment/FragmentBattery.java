/*
 * Shows live battery details by listening for the sticky ACTION_BATTERY_CHANGED broadcast. Two
 * inner receivers read the same intent. One formats the charge level, with a blinking red warning
 * at 10 or less. The other fills power source, status, temperature, technology, voltage and
 * health. The receivers are registered in onResume and unregistered in onPause, so views update
 * only while the fragment is resumed, and the bound views exist from onCreateView until
 * onDestroyView unbinds them.
 */
package com.system.user_interface.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appattitude.systeminformation.R;
import com.system.user_interface.BaseFragment;
import com.system.user_interface.activity.Home;
import com.system.view.TTextview;

public class FragmentBattery extends BaseFragment {

    @BindView(R.id.tvTechnology)
    TTextview tvTechnology;
    @BindView(R.id.tvHelth)
    TTextview tvHelth;
    @BindView(R.id.tvLevel)
    TTextview tvLevel;
    @BindView(R.id.tvPowerSource)
    TTextview tvPowerSource;
    @BindView(R.id.tvStatus)
    TTextview tvStatus;
    @BindView(R.id.tvTempreture)
    TTextview tvTempreture;
    @BindView(R.id.tvVolltage)
    TTextview tvVolltage;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder;

    /**
     * Created in onCreateView, while statusReceiver below is created together with the fragment
     * itself.
     */
    BroadcastReceiver batteryLevelReceiver;
    Activity activity;
    Unbinder unbinder;
    Handler handler = new Handler();
    Runnable refreshRunnable;
    private View rootView;
    private BroadcastReceiver statusReceiver = new BatteryStatusReceiver();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_battery, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // Both receivers write to bound views, so they are registered only in onResume, after
        // ButterKnife.bind.
        batteryLevelReceiver = new BatteryLevelReceiver();


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the latest state at once. The
        // views fill without waiting for the next change, also on each return after onPause.
        getActivity().registerReceiver(batteryLevelReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Each receiver has its own registration; both fire for every battery change, on the main
        // thread since no handler is passed.
        getActivity().registerReceiver(statusReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a Home host is kept. With any other host, activity stays null.
        if (context instanceof Home) {
            activity = (Home) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshRunnable);

        // Unregistering a receiver that is not registered throws IllegalArgumentException; the
        // catch keeps that from ending onPause.
        try {
            // Unregister battery info receiver
            getActivity().unregisterReceiver(statusReceiver);
            // Unregister battery level receiver
            getActivity().unregisterReceiver(batteryLevelReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the receivers are already unregistered, since onPause runs before
        // onDestroyView.
        unbinder.unbind();

    }

    class BatteryLevelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives 0, which falls into the low-battery branch. For level 7 the
            // text is "7% " followed by the battery_low string.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            if (level <= 10) {
                tvLevel.setText(String.valueOf(level) + "% " + getString(R.string.battery_low));
                tvLevel.setTextColor(Color.RED);
                // Alpha goes from 0 to 1 over 1000 ms, then reverses, without end, so the text
                // fades in and out about once a second; starting it on each broadcast replaces the
                // previous animation.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(1000); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                tvLevel.startAnimation(anim);

            } else {
                tvLevel.setText(String.valueOf(level) + "%");
            }
        }
    }

    /**
     * Turns one battery broadcast into the text of six views; each code that matches no branch
     * gets a fallback text rather than leaving its view unchanged.
     */
    class BatteryStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {


            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);


            String tech = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);


            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5 and is shown
            // as "31.5 ℃".
            float ftemp = temp / 10f;

            // The -1 default marks a missing extra and maps to "-"; 0 means unplugged and shows
            // "Battery Power".
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,
                    -1);
            if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                tvPowerSource.setText("AC Power");
            } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                tvPowerSource.setText("USB port");
            } else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                tvPowerSource.setText("WIRELESS Charger");
            } else if (plugged == 0) {
                tvPowerSource.setText("Battery Power");
            } else {
                tvPowerSource.setText("-");
            }

            // Any status other than charging or full, including not-charging and unknown, is shown
            // as "Discharging".
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                tvStatus.setText("Charging");
            } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
                tvStatus.setText("FULL");
            } else
                tvStatus.setText("Discharging");
            tvTempreture.setText(String.valueOf(ftemp) + " \u2103");
            tvTechnology.setText(tech);
            // EXTRA_VOLTAGE is in millivolts, e.g. 4200 shows as "4200 mV".
            tvVolltage.setText(String.valueOf(voltage) + " mV");
            // Health codes not listed, including the default 0 for a missing extra, fall through
            // to "UNSPECIFIED_FAILURE".
            if (health == BatteryManager.BATTERY_HEALTH_COLD) {
                tvHelth.setText("COLD");
            } else if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
                tvHelth.setText("DEAD");
            } else if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
                tvHelth.setText("GOOD");
            } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                tvHelth.setText("OVERHEAT");
            } else if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
                tvHelth.setText("OVER_VOLTAGE");
            } else if (health == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
                tvHelth.setText("UNKNOWN");
            } else {
                tvHelth.setText("UNSPECIFIED_FAILURE");
            }
        }


    }
}
