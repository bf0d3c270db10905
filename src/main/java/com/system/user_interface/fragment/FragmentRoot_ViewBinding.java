/*
 * Fills FragmentRoot's five view fields from the inflated layout and clears them again. It is the
 * Unbinder that ButterKnife.bind returns to FragmentRoot, which calls unbind in onDestroyView.
 */
package com.system.user_interface.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appattitude.systeminformation.R;
import com.system.view.TTextview;

public class FragmentRoot_ViewBinding implements Unbinder {
  private FragmentRoot target;

  public FragmentRoot_ViewBinding(FragmentRoot target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from the layout or the view
    // has another type, so the layout must declare all five ids.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivRootLogo = Utils.findRequiredViewAsType(source, R.id.ivRootLogo, "field 'ivRootLogo'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TTextview.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TTextview.class);
    target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentRoot target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.ivRootLogo = null;
    target.tvDevice = null;
    target.tvResult = null;
    target.fl_adplaceholder = null;
  }
}
