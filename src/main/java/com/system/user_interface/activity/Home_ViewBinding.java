/*
 * Assigns each of Home's eight bound view fields from the given root view, and unbind clears them
 * again. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws when
 * the id is missing from source or the view has a different type. The quoted field description is
 * used in that error message. A layout that drops one of these ids therefore fails at bind time
 * rather than later.
 */
package com.system.user_interface.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appattitude.systeminformation.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdView;

public class Home_ViewBinding implements Unbinder {

    /**
     * This is held only until unbind; null afterwards marks the binding as cleared.
     */
    private Home target;

    public Home_ViewBinding(Home target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionsMenu.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", FloatingActionButton.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", FloatingActionButton.class);
        target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", FloatingActionButton.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {


        Home target = this.target;
        // A second unbind call throws here, because the first call set target to null before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.fab = null;
        target.share = null;
        target.more = null;
        target.rate = null;
        target.adView = null;
        target.adLayout = null;
    }
}
