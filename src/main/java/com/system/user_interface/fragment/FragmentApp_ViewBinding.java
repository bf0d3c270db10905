/*
 * Connects FragmentApp's two view fields to views in an inflated layout and later disconnects
 * them. The constructor looks each view up by id, and unbind nulls both fields; a second unbind
 * throws.
 */
package com.system.user_interface.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appattitude.systeminformation.R;
import com.system.view.TTextview;

/**
 * FragmentApp_ViewBinding implements Unbinder
 */

public class FragmentApp_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
     */
    private FragmentApp target;

    /**
     * constructor of FragmentApp_ViewBinding
     *
     * @param target FragmentApp
     * @param source view
     */
    public FragmentApp_ViewBinding(FragmentApp target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is absent or the view is not of the
        // given type.
        target.tvNoOfApps = Utils.findRequiredViewAsType(source, R.id.tvNoOfApps, "field 'tvNoOfApps'", TTextview.class);
        target.rvAppList = Utils.findRequiredViewAsType(source, R.id.rvAppList, "field 'rvAppList'", RecyclerView.class);
    }

    /**
     * method of unbind
     */
    @Override
    public void unbind() {
        FragmentApp target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvNoOfApps = null;
        target.rvAppList = null;
    }
}
