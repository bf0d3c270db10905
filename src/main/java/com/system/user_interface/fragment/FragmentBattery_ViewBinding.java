/*
 * Assigns FragmentBattery's eight view fields from an inflated layout and clears them again. The
 * constructor resolves each id under source and fails with an exception naming the field when a
 * view is absent or of the wrong type. unbind can run only once: it nulls target before clearing
 * the fields and throws on a later call.
 */
package com.system.user_interface.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appattitude.systeminformation.R;
import com.system.view.TTextview;

/**
 * class of FragmentBattery_ViewBinding implements Unbinder
 */

public class FragmentBattery_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private FragmentBattery target;

    /**
     * constructor of this class
     *
     * @param target FragmentBattery
     * @param source view
     */
    public FragmentBattery_ViewBinding(FragmentBattery target, View source) {
        this.target = target;

        target.tvTechnology = Utils.findRequiredViewAsType(source, R.id.tvTechnology, "field 'tvTechnology'", TTextview.class);
        target.tvHelth = Utils.findRequiredViewAsType(source, R.id.tvHelth, "field 'tvHelth'", TTextview.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TTextview.class);
        target.tvPowerSource = Utils.findRequiredViewAsType(source, R.id.tvPowerSource, "field 'tvPowerSource'", TTextview.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TTextview.class);
        target.tvTempreture = Utils.findRequiredViewAsType(source, R.id.tvTempreture, "field 'tvTempreture'", TTextview.class);
        target.tvVolltage = Utils.findRequiredViewAsType(source, R.id.tvVolltage, "field 'tvVolltage'", TTextview.class);
        target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
    }

    /**
     * method of unbind
     */
    @Override
    public void unbind() {
        FragmentBattery target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any further unbind call hits the check above.
        this.target = null;

        // From here on, the fragment's receivers must not write to these views until a new view is
        // bound.
        target.tvTechnology = null;
        target.tvHelth = null;
        target.tvLevel = null;
        target.tvPowerSource = null;
        target.tvStatus = null;
        target.tvTempreture = null;
        target.tvVolltage = null;
        target.fl_adplaceholder = null;
    }


}
