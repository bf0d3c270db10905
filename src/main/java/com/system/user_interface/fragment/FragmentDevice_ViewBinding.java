/*
 * Looks up fifteen TTextview views by resource ID inside a source view and stores each in the
 * matching field of a FragmentDevice, then clears those same fields when unbound. The constructor
 * does all of the binding at creation time, so every view must already exist in the source view.
 * unbind() undoes the binding once and refuses a second call.
 */
package com.system.user_interface.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appattitude.systeminformation.R;
import com.system.view.TTextview;

public class FragmentDevice_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind(); null afterwards marks the bindings as already
     * cleared.
     */
    private FragmentDevice target;

    public FragmentDevice_ViewBinding(FragmentDevice target, View source) {
        this.target = target;
        // Each lookup goes through Utils.findRequiredViewAsType, which fails with an exception
        // naming the quoted field if the ID is absent from the source view or the view is not a
        // TTextview. A layout lacking any of these fifteen IDs therefore stops construction.
        target.detailsInfoLableModelValue = Utils.findRequiredViewAsType(source, R.id.details_info_lable_model_value, "field 'detailsInfoLableModelValue'", TTextview.class);
        target.detailsInfoLableImeiValue = Utils.findRequiredViewAsType(source, R.id.details_info_lable_imei_value, "field 'detailsInfoLableImeiValue'", TTextview.class);
        target.detailsInfoLableImeiValue1 = Utils.findRequiredViewAsType(source, R.id.details_info_lable_imei_value_1, "field 'detailsInfoLableImeiValue1'", TTextview.class);
        target.detailsInfoLableOperatorValue = Utils.findRequiredViewAsType(source, R.id.details_info_lable_operator_value, "field 'detailsInfoLableOperatorValue'", TTextview.class);
        target.detailsInfoLableProductValue = Utils.findRequiredViewAsType(source, R.id.details_info_lable_product_value, "field 'detailsInfoLableProductValue'", TTextview.class);
        target.detailsInfoLableVersionValue = Utils.findRequiredViewAsType(source, R.id.details_info_lable_version_value, "field 'detailsInfoLableVersionValue'", TTextview.class);
        target.detailsInfoLableApiLevelValue = Utils.findRequiredViewAsType(source, R.id.details_info_lable_api_level_value, "field 'detailsInfoLableApiLevelValue'", TTextview.class);
        target.detailsInfoLableBuildIdValue = Utils.findRequiredViewAsType(source, R.id.details_info_lable_build_id_value, "field 'detailsInfoLableBuildIdValue'", TTextview.class);
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tvDeviceId, "field 'tvDeviceId'", TTextview.class);
        target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'tvIp'", TTextview.class);
        target.tvGsfId = Utils.findRequiredViewAsType(source, R.id.tvGsfId, "field 'tvGsfId'", TTextview.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tvWifi, "field 'tvWifi'", TTextview.class);
        target.tvBlutoothMac = Utils.findRequiredViewAsType(source, R.id.tvBlutoothMac, "field 'tvBlutoothMac'", TTextview.class);
        target.detailsInfoLableFingerprintValue = Utils.findRequiredViewAsType(source, R.id.details_info_lable_fingerprint_value, "field 'detailsInfoLableFingerprintValue'", TTextview.class);
        target.detailsInfoLableManufactureValue = Utils.findRequiredViewAsType(source, R.id.details_info_lable_manufacture_value, "field 'detailsInfoLableManufactureValue'", TTextview.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before clearing, so a repeated
        // unbind() finds null and throws IllegalStateException instead of clearing twice.
        FragmentDevice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the fragment holding no references to the views of its
        // destroyed layout.
        target.detailsInfoLableModelValue = null;
        target.detailsInfoLableImeiValue = null;
        target.detailsInfoLableImeiValue1 = null;
        target.detailsInfoLableOperatorValue = null;
        target.detailsInfoLableProductValue = null;
        target.detailsInfoLableVersionValue = null;
        target.detailsInfoLableApiLevelValue = null;
        target.detailsInfoLableBuildIdValue = null;
        target.tvDeviceId = null;
        target.tvIp = null;
        target.tvGsfId = null;
        target.tvWifi = null;
        target.tvBlutoothMac = null;
        target.detailsInfoLableFingerprintValue = null;
        target.detailsInfoLableManufactureValue = null;
    }
}
