/*
 * Maps nine pager positions to new fragment instances and to tab titles. getItem and getPageTitle
 * must use the same position order, and getCount must match the number of cases in both.
 * FragmentPagerAdapter calls getItem only when it has no fragment stored for that position, so
 * each position normally creates its fragment once.
 */
package com.system.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.system.user_interface.BaseFragment;
import com.system.user_interface.fragment.FragmentApp;
import com.system.user_interface.fragment.FragmentBattery;
import com.system.user_interface.fragment.FragmentCpu;
import com.system.user_interface.fragment.FragmentDevice;
import com.system.user_interface.fragment.FragmentDisplay;
import com.system.user_interface.fragment.FragmentMemory;
import com.system.user_interface.fragment.FragmentRoot;
import com.system.user_interface.fragment.FragmentSecretCode;
import com.system.user_interface.fragment.SensorFragment;

/**
 * Provides fragments for each of the sections.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position outside 0 to 8. getCount limits the pager to those
        // positions, so the null is not reached in normal paging.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new FragmentCpu();
                break;

            case 1:
                fragment = new FragmentDevice();
                break;

            case 2:
                fragment = new SensorFragment();
                break;


            case 3:
                fragment = new FragmentMemory();
                break;
            case 4:
                fragment = new FragmentRoot();
                break;
            case 5:
                fragment = new FragmentSecretCode();
                break;
            case 6:
                fragment = new FragmentDisplay();
                break;
            case 7:
                fragment = new FragmentBattery();
                break;
            case 8:
                fragment = new FragmentApp();
                break;


        }
        return fragment;
    }

    /**
     * Adding or removing a tab means changing this count together with both switches, or positions
     * and titles fall out of step.
     */
    @Override
    public int getCount() {
        //return the total number of fragments to be made
        return 9;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions get a single space as their title. Position 4 is titled SECURITY
        // and is paired with FragmentRoot in getItem.
        String pageTitle = " ";
        switch (position) {
            case 0:
                pageTitle = "CPU";
                break;

            case 1:
                pageTitle = "DEVICE";
                break;

            case 2:
                pageTitle = "SENSOR";
                break;


            case 3:
                pageTitle = "MEMORY";
                break;
            case 4:
                pageTitle = "SECURITY";
                break;
            case 5:
                pageTitle = "CODE";
                break;
            case 6:
                pageTitle = "DISPLAY";
                break;
            case 7:
                pageTitle = "BATTERY";
                break;
            case 8:
                pageTitle = "APPS";
                break;


        }
        return pageTitle;
    }
}
