/*
 * Assigns FragmentCpu's seven view fields from an inflated layout and clears them again. A missing
 * view, or one of the wrong type, makes the constructor fail with an exception naming the field.
 * unbind works once and throws if called again.
 */
package com.system.user_interface.fragment;

import android.opengl.GLSurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appattitude.systeminformation.R;
import com.system.view.TTextview;

/**
 * class of FragmentCpu_ViewBinding
 */

public class FragmentCpu_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null means the bindings were cleared.
     */
    private FragmentCpu target;

    /**
     * constructor of this class
     *
     * @param target FragmentCpu
     * @param source view
     */
    public FragmentCpu_ViewBinding(FragmentCpu target, View source) {
        this.target = target;

        // Each field is assigned from source by its layout id.
        target.tvRender = Utils.findRequiredViewAsType(source, R.id.tvRender, "field 'tvRender'", TTextview.class);
        target.tvVender = Utils.findRequiredViewAsType(source, R.id.tvVender, "field 'tvVender'", TTextview.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TTextview.class);
        target.processorInfoLableBoardValue = Utils.findRequiredViewAsType(source, R.id.processor_info_lable_board_value, "field 'processorInfoLableBoardValue'", TTextview.class);
        target.processorInfoLableCoresValue = Utils.findRequiredViewAsType(source, R.id.processor_info_lable_cores_value, "field 'processorInfoLableCoresValue'", TTextview.class);
        target.processorInfoLableProcessorValue = Utils.findRequiredViewAsType(source, R.id.processor_info_lable_processor_value, "field 'processorInfoLableProcessorValue'", TTextview.class);
        // The GL surface is looked up like the text views; FragmentCpu installs its renderer on it
        // only after this binding exists.
        target.glSurface = Utils.findRequiredViewAsType(source, R.id.glSurface, "field 'glSurface'", GLSurfaceView.class);
    }

    @Override
    public void unbind() {
        FragmentCpu target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind fails the null check above instead of clearing the
        // fields again.
        this.target = null;

        // Once these are nulled, FragmentCpu's null check on glSurface in onResume and onPause
        // skips the GL calls.
        target.tvRender = null;
        target.tvVender = null;
        target.tvVersion = null;
        target.processorInfoLableBoardValue = null;
        target.processorInfoLableCoresValue = null;
        target.processorInfoLableProcessorValue = null;
        target.glSurface = null;
    }


}
