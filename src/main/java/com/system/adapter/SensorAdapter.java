/*
 * Shows a list of strings as numbered, single-line rows in a RecyclerView. Each row is inflated
 * from item_sensor, and bindSensor writes its text.
 */
package com.system.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appattitude.systeminformation.R;

import java.util.List;

public class SensorAdapter extends RecyclerView.Adapter {
    private static final String TAG = SensorAdapter.class.getSimpleName();
    private List<String> sensors;

    public SensorAdapter(List<String> sensors) {
        this.sensors = sensors;
    }

    public class SensorViewHolder extends RecyclerView.ViewHolder {
        public TextView sensorText;

        public SensorViewHolder(View v) {
            super(v);
            sensorText = v.findViewById(R.id.tvSensor);
        }
    }

    @Override
    public int getItemCount() {
        return sensors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because inflateViewHolder always returns a SensorViewHolder.
        bindSensor((SensorViewHolder) holder, position);
    }

    public void bindSensor(SensorViewHolder holder, final int position) {
        // Numbering is 1-based and newlines are removed rather than replaced with spaces, so at
        // position 0 the string "Accel\nX" shows as "1 ) AccelX".
        holder.sensorText.setText((position + 1) + " ) " + sensors.get(position).replace("\n", ""));
    }


    public SensorViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new SensorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensor, parent, false));
    }


}
