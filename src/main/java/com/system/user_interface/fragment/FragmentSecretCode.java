/*
 * Shows a scrolling list of key codes, each paired with a description. onCreateView inflates the
 * layout and binds rvCodeList. setUpAdapter then gives it a vertical linear layout and a
 * CodeAdapter over a list that buildSecretCodes makes fresh on every view creation. onDestroyView
 * unbinds, which sets rvCodeList back to null until the next onCreateView.
 */
package com.system.user_interface.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appattitude.systeminformation.R;
import com.system.adapter.CodeAdapter;
import com.system.model.KeyValue;
import com.system.user_interface.BaseFragment;

import java.util.ArrayList;

public class FragmentSecretCode extends BaseFragment {
    @BindView(R.id.rvCodeList) RecyclerView rvCodeList;
    private View rootView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_secret_code, container, false);
        // setUpAdapter must run after this call, because rvCodeList is null until binding fills
        // it.
        unbinder = ButterKnife.bind(this, rootView);
        setUpAdapter();

        return rootView;
    }

    private void setUpAdapter() {

        // With only a context given, LinearLayoutManager lays items out vertically, one row per
        // entry.
        rvCodeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes the list as built, so row order follows insertion order in
        // buildSecretCodes.
        rvCodeList.setAdapter(new CodeAdapter(getActivity(), buildSecretCodes()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds a new ArrayList of 28 key/description pairs on each call and hands it to the caller.
     * Strings are kept exactly as written, so some keys end in a tab and some descriptions end in
     * a newline. The adapter receives those characters unchanged.
     */
    private ArrayList<KeyValue> buildSecretCodes() {
        ArrayList<KeyValue> keyValues = new ArrayList<KeyValue>();
        keyValues.add(new KeyValue("*#06#\t", "Displsys IMEI number\n"));
        keyValues.add(new KeyValue("*#*#4636#*#*", "Display information about Phone, Battery and Usage statistics"));
        keyValues.add(new KeyValue("*#*#7780#*#*", "Restting your phone to factory state-Only deletes application data and applications"));
        keyValues.add(new KeyValue("*2767*3855#", "It's a complete wiping of your mobile also it reinstalls the phones firmware\n"));
        keyValues.add(new KeyValue("*#*#34971539#*#*\t", "Shows completes information about the camera\n"));
        keyValues.add(new KeyValue("*#*#7594#*#*\t", "Changing the power button behavior-Enables direct poweroff once the code enabled\n"));
        keyValues.add(new KeyValue("*#*#273283*255*663282*#*#*\t", "For a quick backup to all your media files\n"));
        keyValues.add(new KeyValue("*#*#197328640#*#*\t", "Enabling test mode for service activity\n"));
        keyValues.add(new KeyValue("*#*#232338#*#*\t", "Displays Wi-Fi Mac-address\n"));
        keyValues.add(new KeyValue("*#*#1472365#*#*\t", "For a quick GPS test\n"));
        keyValues.add(new KeyValue("*#*#1575#*#*", "A Different type GPS test"));
        keyValues.add(new KeyValue("*#*#0283#*#*\t", "Packet Loopback test\n"));
        keyValues.add(new KeyValue("*#*#0*#*#*\t", "LCD display test\n"));
        keyValues.add(new KeyValue("*#*#0842#*#*\t", "Vibration and Backlight test\n"));
        // This pair repeats an earlier entry word for word, and ArrayList keeps duplicates, so it
        // appears as a second row.
        keyValues.add(new KeyValue("*#*#1575#*#*", "A Different type GPS test"));
        keyValues.add(new KeyValue("*#*#2663#*#*\t", "Displays touch-screen version\n"));
        keyValues.add(new KeyValue("*#*#2664#*#*\t", "Touch-Screen test\n"));
        keyValues.add(new KeyValue("*#*#0588#*#*\t", "Proximity sensor test\n"));
        keyValues.add(new KeyValue("*#*#3264#*#*\t", "Ram version\n"));
        keyValues.add(new KeyValue("*#*#232331#*#*\t", "Bluetooth test\n"));
        keyValues.add(new KeyValue("*#*#7262626#*#*\t", "Field test\n"));
        keyValues.add(new KeyValue("*#*#232337#*#\t", "Displays bluetooth device address\n"));
        keyValues.add(new KeyValue("*#*#8255#*#*", "For Google Talk service monitoring\n"));
        keyValues.add(new KeyValue("*#*#4986*2650468#*#*\t", "PDA, Phone, Hardware, RF Call Date firmware info\n"));
        keyValues.add(new KeyValue("*#*#1234#*#*\t", "PDA and Phone firmware info\n"));
        keyValues.add(new KeyValue("*#*#8351#*#*\t", "Enables voice dialing logging mode\n"));
        keyValues.add(new KeyValue("*#*#8350#*#*", "Disables voice dialing logging mode\n"));
        keyValues.add(new KeyValue("##778", "Brings up Epst menu\n"));
        // Nothing else holds a reference to the list, so the adapter is its only owner after
        // setUpAdapter.
        return keyValues;
    }
}
