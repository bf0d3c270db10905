/*
 * Shows the device model and, when the device reports being rooted, switches a result label, its
 * colour and a logo to a not-secure state. When ads are enabled, it also builds a banner ad and
 * places it in a placeholder frame. The view fields are filled by ButterKnife.bind in onCreateView
 * and set back to null in onDestroyView, so updateStatus and the ad setup only work between those
 * two calls.
 */
package com.system.user_interface.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appattitude.systeminformation.R;
import com.google.android.gms.ads.AdView;
import com.system.user_interface.BaseFragment;
import com.system.user_interface.activity.Home;
import com.system.util.AdHelper;
import com.system.util.DeviceInfo;
import com.system.view.TTextview;

public class FragmentRoot extends BaseFragment {
    private View rootView;
    private String adMobAppId;
    private String adUnitId;
    private AdView adView;

    @BindView(R.id.ll) LinearLayout ll;
    @BindView(R.id.ivRootLogo) ImageView ivRootLogo;
    @BindView(R.id.tvDevice) TTextview tvDevice;
    @BindView(R.id.tvResult) TTextview tvResult;
    @BindView(R.id.fl_adplaceholder) FrameLayout fl_adplaceholder;
    Activity activity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // activity stays null when the host context is anything other than Home.
        if (context instanceof Home) {
            activity = (Home) context;
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_root, container, false);

        // Binding must come before the ad setup and updateStatus, since both touch bound views
        // that are null until now.
        unbinder = ButterKnife.bind(this, rootView);

        // When ads are disabled, the placeholder stays empty and adView stays null.
        if (AdHelper.isAdEnabled(getActivity())) {
            adMobAppId = getActivity().getResources().getString(R.string.ADMOB_APP_ID);
            adUnitId = getActivity().getResources().getString(R.string.ADMOB_AD_UNIT_ID);
            adView = new AdView(getActivity());
            AdHelper.loadAd(adView, getActivity());
            fl_adplaceholder.addView(adView);
        }
        updateStatus();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, and a second call on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void updateStatus() {
        tvDevice.setText(DeviceInfo.getInstance().getModel());

        // The branch only runs for rooted devices; otherwise the text, colour and image defined in
        // the layout stay as they are.
        if (DeviceInfo.getInstance().isRooted()) {
            tvResult.setText(getActivity().getString(R.string.not_secure));
            tvResult.setTextColor(Color.RED);
            ivRootLogo.setImageResource(R.drawable.not_secure);
        }

    }
}
