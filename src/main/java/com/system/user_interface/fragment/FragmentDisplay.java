/*
 * Shows the default display's resolution, refresh rate, diagonal size in inches and density on a
 * fragment screen. onCreateView inflates the layout, binds the views with ButterKnife and fills
 * the labels once, and onDestroyView unbinds them. Inside populateDisplayInfo, getResolution()
 * must run first because it sets the display field that the refresh-rate line reads.
 */
package com.system.user_interface.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appattitude.systeminformation.R;
import com.system.user_interface.BaseFragment;
import com.system.user_interface.activity.Home;
import com.system.view.TTextview;

public class FragmentDisplay extends BaseFragment {
    Unbinder unbinder;
    /**
     * Set only when the attached context is a Home; otherwise it stays null.
     */
    Activity activity;
    private Display display;
    
    @BindView(R.id.tvResolution)
    TTextview tvResolution;
    @BindView(R.id.tvRefreshRate)
    TTextview tvRefreshRate;
    @BindView(R.id.tvPhysicalSize)
    TTextview tvPhysicalSize;
    @BindView(R.id.tvDensity)
    TTextview tvDensity;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder;
    private View rootView;

    private void populateDisplayInfo() {
        tvResolution.setText(getResolution());
        // Casting the float rate to long drops the fraction, so 59.94 Hz shows as 59 Hz.
        long refresh = (long) display.getRefreshRate();
        tvRefreshRate.setText(refresh + " Hz");
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by dots per inch give inches per side. For 1080 by 1920 at 400 dpi each
        // way, 2.7 and 4.8 square to 7.29 and 23.04, and the root of their sum, 5.507, prints as
        // 5.5.
        double x2 = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y2 = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        // Diagonal size in inches
        double screenInches = Math.sqrt(x2 + y2);
        tvPhysicalSize.setText(String.format("%.1f", screenInches));
        // DENSITY_DEFAULT is 160, so a density factor of 2.625 yields 420 dpi.
        int dpi = (int) (DisplayMetrics.DENSITY_DEFAULT * getResources().getDisplayMetrics().density);
        tvDensity.setText(dpi + " dpi");
    }

    private String getResolution() {
        // Assigning the display field here is what lets populateDisplayInfo read the refresh rate
        // afterwards.
        display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Formats as width*height, for example 1080*1920.
        return size.x + "*" + size.y;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_display, viewGroup, false);
        unbinder = ButterKnife.bind(this, rootView);
        populateDisplayInfo();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Home) {
            this.activity = (Home) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
