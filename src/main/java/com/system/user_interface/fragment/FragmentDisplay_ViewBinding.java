/*
 * Binds FragmentDisplay's four TTextview labels and its ad placeholder FrameLayout from a source
 * view at construction, and nulls those five fields on unbind(). Construction fails with an
 * exception if any ID is missing or belongs to a view of another type.
 */
package com.system.user_interface.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appattitude.systeminformation.R;
import com.system.view.TTextview;

public class FragmentDisplay_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run, which is how a repeated call is detected.
     */
    private FragmentDisplay target;

    public FragmentDisplay_ViewBinding(FragmentDisplay target, View source) {
        this.target = target;
        target.tvResolution = Utils.findRequiredViewAsType(source, R.id.tvResolution, "field 'tvResolution'", TTextview.class);
        target.tvRefreshRate = Utils.findRequiredViewAsType(source, R.id.tvRefreshRate, "field 'tvRefreshRate'", TTextview.class);
        target.tvPhysicalSize = Utils.findRequiredViewAsType(source, R.id.tvPhysicalSize, "field 'tvPhysicalSize'", TTextview.class);
        target.tvDensity = Utils.findRequiredViewAsType(source, R.id.tvDensity, "field 'tvDensity'", TTextview.class);
        target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind() throw IllegalStateException rather than
        // clear twice.
        FragmentDisplay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResolution = null;
        target.tvRefreshRate = null;
        target.tvPhysicalSize = null;
        target.tvDensity = null;
        target.fl_adplaceholder = null;
    }
}
