/*
 * Fills a page of device identity and build details once per view creation. onCreate obtains the
 * TelephonyManager. onCreateView binds the views and calls populateDeviceInfo, which reads Build
 * fields, telephony data, settings IDs, the Bluetooth adapter address and Wi-Fi connection info.
 * Model, manufacturer, Android version and API level are also written to DeviceInfo.getInstance()
 * as the displayed strings. Nothing is refreshed later; a new view repeats the whole read.
 */
package com.system.user_interface.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appattitude.systeminformation.R;
import com.system.user_interface.BaseFragment;
import com.system.util.AndroidIdHelper;
import com.system.util.DeviceInfo;
import com.system.view.TTextview;

import java.lang.reflect.Field;

public class FragmentDevice extends BaseFragment {


    @BindView(R.id.details_info_lable_manufacture_value)
    TTextview detailsInfoLableManufactureValue;
    @BindView(R.id.details_info_lable_model_value)
    TTextview detailsInfoLableModelValue;
    @BindView(R.id.details_info_lable_imei_value)
    TTextview detailsInfoLableImeiValue;
    @BindView(R.id.details_info_lable_imei_value_1)
    TTextview detailsInfoLableImeiValue1;
    @BindView(R.id.details_info_lable_operator_value)
    TTextview detailsInfoLableOperatorValue;
    @BindView(R.id.details_info_lable_product_value)
    TTextview detailsInfoLableProductValue;
    @BindView(R.id.details_info_lable_version_value)
    TTextview detailsInfoLableVersionValue;
    @BindView(R.id.details_info_lable_api_level_value)
    TTextview detailsInfoLableApiLevelValue;
    @BindView(R.id.details_info_lable_build_id_value)
    TTextview detailsInfoLableBuildIdValue;
    @BindView(R.id.details_info_lable_fingerprint_value)
    TTextview detailsInfoLableFingerprintValue;
    @BindView(R.id.tvDeviceId)
    TTextview tvDeviceId;
    @BindView(R.id.tvGsfId)
    TTextview tvGsfId;
    @BindView(R.id.tvBlutoothMac)
    TTextview tvBlutoothMac;
    @BindView(R.id.tvWifi)
    TTextview tvWifi;
    @BindView(R.id.tvIp)
    TTextview tvIp;
    Unbinder unbinder;

    private TelephonyManager telephonyManager;
    private View rootView;
    /**
     * A field rather than a local, so the name survives the loop and is used in the version text
     * below.
     */
    private String lastFieldName;


    /**
     * Reads everything synchronously on the calling thread and needs telephonyManager to have been
     * set by onCreate first.
     */
    private void populateDeviceInfo() {
        detailsInfoLableModelValue.setText(Build.MODEL);
        // The stored value is read back from the view, so it equals the Build string shown.
        DeviceInfo.getInstance().setModel(detailsInfoLableModelValue.getText().toString());
        detailsInfoLableManufactureValue.setText(Build.MANUFACTURER);
        DeviceInfo.getInstance().setManufacturer(detailsInfoLableManufactureValue.getText().toString());

        detailsInfoLableImeiValue.setText(telephonyManager.getDeviceId());

        // The second IMEI is read from slot 1. NoSuchMethodError is caught so that a missing method
        // hides the second IMEI view rather than ending the call.
        try {
            final String imei = telephonyManager.getDeviceId(1);
            // A null result hides the view the same way a missing method does.
            if (imei != null) {
                detailsInfoLableImeiValue1.setText(imei);
            } else {
                detailsInfoLableImeiValue1.setVisibility(View.GONE);
            }
        } catch (NoSuchMethodError e) {
            detailsInfoLableImeiValue1.setVisibility(View.GONE);
        }

        // An absent SIM gives "Sorry, not available"; a present SIM with an empty operator name
        // gives "Unknown".
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            detailsInfoLableOperatorValue.setText("Sorry, not available");
        } else if (telephonyManager.getNetworkOperatorName().equalsIgnoreCase("")) {
            detailsInfoLableOperatorValue.setText("Unknown");
        } else {
            detailsInfoLableOperatorValue.setText(telephonyManager.getNetworkOperatorName());
        }

        detailsInfoLableProductValue.setText(Build.PRODUCT);
        StringBuilder builder = new StringBuilder();

        // Walks the public constants of Build.VERSION_CODES. builder collects the one equal to
        // SDK_INT, e.g. " : P : sdk=28" on API 28. The loop stops at that field, so lastFieldName
        // holds its name.
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            lastFieldName = field.getName();
            int sdkVersionValue = -1;
            try {
                // The fields are static, so the object passed to getInt is ignored. A field that
                // is not an int throws IllegalArgumentException, which is printed, and leaves -1,
                // which matches no SDK level.
                sdkVersionValue = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (sdkVersionValue == Build.VERSION.SDK_INT) {
                builder.append(" : ").append(lastFieldName).append(" : ");
                builder.append("sdk=").append(sdkVersionValue);
                break;
            }
        }
        // With no match, lastFieldName keeps the name of the last field visited. With RELEASE "9"
        // and the field P this gives "9 - P".
        detailsInfoLableVersionValue.setText(Build.VERSION.RELEASE + " - " + lastFieldName);
        DeviceInfo.getInstance().setAndroidVersion(detailsInfoLableVersionValue.getText().toString());

        // SDK_INT shown as a plain number, e.g. "28".
        detailsInfoLableApiLevelValue.setText(String.valueOf(Build.VERSION.SDK_INT));
        DeviceInfo.getInstance().setApiLevel(detailsInfoLableApiLevelValue.getText().toString());
        detailsInfoLableBuildIdValue.setText(Build.DISPLAY);
        detailsInfoLableFingerprintValue.setText(Build.FINGERPRINT);
        tvDeviceId.setText(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        tvGsfId.setText(AndroidIdHelper.getAndroidId(getActivity()));
        // The catch covers a device with no Bluetooth, where getDefaultAdapter returns null and
        // getAddress throws; the view then keeps its layout text.
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            tvBlutoothMac.setText(mBluetoothAdapter.getAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        WifiManager wifiMan = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        String macAddr = wifiInfo.getMacAddress();
        // A null MAC address leaves the view's layout text in place.
        if (macAddr != null) {
            tvWifi.setText(macAddr);
        }
        tvIp.setText(Formatter.formatIpAddress(wifiMan.getConnectionInfo().getIpAddress()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_device, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        populateDeviceInfo();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "On Create");
        // Obtained here because onCreate runs before onCreateView, where populateDeviceInfo uses
        // it.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.getDeviceId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

}
