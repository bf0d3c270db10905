/*
 * Binds FragmentMemory's six TTextview labels, three PieChart views and one LinearLayout from a
 * source view at construction, and nulls those ten fields on unbind(). Each lookup fails with an
 * exception naming the field if its ID is missing or belongs to a view of another type. A second
 * unbind() throws.
 */
package com.system.user_interface.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appattitude.systeminformation.R;
import com.intrusoft.scatter.PieChart;
import com.system.view.TTextview;

public class FragmentMemory_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run, which is how a repeated call is detected.
     */
    private FragmentMemory target;

    public FragmentMemory_ViewBinding(FragmentMemory target, View source) {
        this.target = target;
        target.tvTotatal = Utils.findRequiredViewAsType(source, R.id.tvTotatal, "field 'tvTotatal'", TTextview.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tvFree, "field 'tvFree'", TTextview.class);
        // The pie_chart ID fills pieChart, which FragmentMemory uses for the RAM chart.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
        target.tvInternalFree = Utils.findRequiredViewAsType(source, R.id.tvInternalFree, "field 'tvInternalFree'", TTextview.class);
        target.tvInternalTotal = Utils.findRequiredViewAsType(source, R.id.tvInternalTotal, "field 'tvInternalTotal'", TTextview.class);
        target.chartInternal = Utils.findRequiredViewAsType(source, R.id.chartInternal, "field 'chartInternal'", PieChart.class);
        target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
        target.tvExternalTotal = Utils.findRequiredViewAsType(source, R.id.tvExternalTotal, "field 'tvExternalTotal'", TTextview.class);
        target.tvExternalFree = Utils.findRequiredViewAsType(source, R.id.tvExternalFree, "field 'tvExternalFree'", TTextview.class);
        target.chartExternal = Utils.findRequiredViewAsType(source, R.id.chartExternal, "field 'chartExternal'", PieChart.class);
    }

    @Override
    public void unbind() {
        FragmentMemory target = this.target;
        // Reading and nulling target first means a second call stops here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views of the destroyed layout; FragmentMemory calls this
        // from onDestroyView.
        target.tvTotatal = null;
        target.tvFree = null;
        target.pieChart = null;
        target.tvInternalFree = null;
        target.tvInternalTotal = null;
        target.chartInternal = null;
        target.llPhoneNumber = null;
        target.tvExternalTotal = null;
        target.tvExternalFree = null;
        target.chartExternal = null;
    }
}
