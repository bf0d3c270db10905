/*
 * Lists the device's sensors by name and shows their count. onCreate creates the name list and
 * caches the activity context. onCreateView inflates the layout and calls setupViews, which
 * queries SensorManager for every sensor type, appends one name per sensor, builds a summary
 * string, sets the count label and hands the list to SensorAdapter. onDestroyView empties and
 * replaces the list, so a recreated view starts from zero instead of adding a second copy of the
 * names.
 */
package com.system.user_interface.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appattitude.systeminformation.R;
import com.system.adapter.SensorAdapter;
import com.system.user_interface.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SensorFragment extends BaseFragment {
    public static final String TAG = SensorFragment.class.getSimpleName();
    private View rootView;
    private ArrayList<String> sensorList;
    private Context context;
    private View.OnClickListener clickListener = new NoOpClickListener();
    private String sensorSummary = "";
    private String serviceName = Context.SENSOR_SERVICE;

    /**
     * onClick reads the clicked view's id and discards it, so a click has no visible effect.
     */
    class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            view.getId();
        }
    }

    private void setupViews(View rootView) {
        TextView tvNoOfSensor = rootView.findViewById(R.id.tvNoOfSensor);
        RecyclerView sensorRecyclerView = rootView.findViewById(R.id.rvSensor);

        sensorRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // serviceName holds SENSOR_SERVICE, so the cast to SensorManager matches what the system
        // returns.
        SensorManager sensorManager = (SensorManager) getActivity().getSystemService(serviceName);
        List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ALL);

        for (Sensor s : deviceSensors) {
            // The trailing newline on each name carries into both the adapter rows and the summary
            // string.
            sensorList.add(s.getName() + "\n");
        }
        // one sensor name per line, without the list separators
        if (sensorList != null) {
            // For two sensors "A" and "B", toString gives "[A\n, B\n]" and the replacement yields
            // "[A\n B\n]", so the brackets and the spaces after each comma remain.
            sensorSummary = sensorList.toString().replaceAll(",", "");
        }

        // The count is the list size, so 12 sensors produce "12 " followed by the string resource.
        tvNoOfSensor.setText(sensorList.size()+" "+ getString(R.string.no_of_sensor));

        sensorRecyclerView.setAdapter(new SensorAdapter(sensorList));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmetn_sensor, container, false);

        setupViews(rootView);


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "On Create");

        // setupViews adds to this list without a null check, so onCreate must run before
        // onCreateView.
        sensorList = new ArrayList<>();
        context = getActivity();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sensorList != null) {
            sensorList.clear();
        }
        // A fresh list is made here, while the cleared old list stays with the destroyed view's
        // adapter.
        sensorList = new ArrayList<>();
    }
}
