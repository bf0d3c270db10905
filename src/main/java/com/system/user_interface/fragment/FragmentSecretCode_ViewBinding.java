/*
 * Binds FragmentSecretCode's single RecyclerView field from the inflated layout and nulls it on
 * unbind.
 */
package com.system.user_interface.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appattitude.systeminformation.R;

public class FragmentSecretCode_ViewBinding implements Unbinder {
  private FragmentSecretCode target;

  public FragmentSecretCode_ViewBinding(FragmentSecretCode target, View source) {
    this.target = target;

    // A missing id, or a view that is not a RecyclerView, fails here with the quoted field name.
    target.rvCodeList = Utils.findRequiredViewAsType(source, R.id.rvCodeList, "field 'rvCodeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentSecretCode target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCodeList = null;
  }
}
