/*
 * Shows CPU and GPU details. onCreateView binds the views, writes the core count and board name,
 * and installs a GL renderer. The renderer's onSurfaceCreated reads the renderer, vendor and
 * version strings from the GL context and posts them to the UI. While the fragment is resumed, a
 * Handler re-reads /proc/cpuinfo every second into the processor view. The shown values are also
 * copied as strings into DeviceInfo.getInstance().
 */
package com.system.user_interface.fragment;

import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appattitude.systeminformation.R;
import com.system.user_interface.BaseFragment;
import com.system.util.AdHelper;
import com.system.util.DeviceInfo;
import com.system.view.TTextview;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FragmentCpu extends BaseFragment {

    @BindView(R.id.tvRender)
    TTextview tvRender;
    @BindView(R.id.tvVender)
    TTextview tvVender;
    @BindView(R.id.tvVersion)
    TTextview tvVersion;
    @BindView(R.id.processor_info_lable_board_value)
    TTextview processorInfoLableBoardValue;
    @BindView(R.id.processor_info_lable_cores_value)
    TTextview processorInfoLableCoresValue;
    @BindView(R.id.processor_info_lable_processor_value)
    TTextview processorInfoLableProcessorValue;
    @BindView(R.id.glSurface)
    GLSurfaceView glSurface;
    Unbinder unbinder;
    private Handler handler = new Handler();
    private Runnable refreshRunnable;
    private View rootView;

    /**
     * Runs cat on /proc/cpuinfo and accumulates its output in 1024-byte chunks, updating the
     * processor view after each chunk so it ends showing the full text. It runs on the calling
     * thread, here the main thread via the Handler. On IOException the error is printed and
     * whatever was read so far is returned.
     */
    private String readCpuInfo() {
        String result = "";
        ProcessBuilder cmd;
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                result = result + new String(buffer, 0, count);
                processorInfoLableProcessorValue.setText(result);
            }
            in.close();
            process.destroy();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    private void setupViews(View view) {
        processorInfoLableCoresValue.setText(String.valueOf(AdHelper.getNumberOfCores()));
        processorInfoLableBoardValue.setText(Build.BOARD);
        // The stored values are read back from the views, so they match exactly what is displayed.
        DeviceInfo.getInstance().setCpuCore(processorInfoLableCoresValue.getText().toString());
        DeviceInfo.getInstance().setBoard(processorInfoLableBoardValue.getText().toString());
        // GLSurfaceView allows onResume and onPause only after setRenderer, which is why it is set
        // here in onCreateView, before onResume.
        glSurface.setRenderer(new CpuInfoRenderer());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cpu, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        if (glSurface != null) {
            // Restarts the GL rendering thread paused in onPause; onSurfaceCreated may run again
            // and refresh the GPU strings.
            glSurface.onResume();
        }

        refreshRunnable = new Runnable() {

            @Override
            public void run() {

                readCpuInfo();

                // Re-posts itself, giving a one-second cycle that lasts until onPause removes it.
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(refreshRunnable, 1000);

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (glSurface != null) {
            glSurface.onPause();
        }
        // Without this the runnable would keep posting itself and write to views that
        // onDestroyView nulls.
        handler.removeCallbacks(refreshRunnable);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    private class CpuInfoRenderer implements GLSurfaceView.Renderer {
        @Override
        public void onDrawFrame(GL10 gl) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        /**
         * Called on the GL rendering thread, not the main thread, so the strings are read here
         * while the context is current and the view writes are posted to the UI thread.
         */
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            Log.e("tag", "onSurfaceCreated");
            final String renderer = gl.glGetString(GL10.GL_RENDERER);
            final String vendor = gl.glGetString(GL10.GL_VENDOR);
            final String version = gl.glGetString(GL10.GL_VERSION);

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvRender.setText(renderer);
                    tvVender.setText(vendor);
                    tvVersion.setText(version);
                    DeviceInfo.getInstance().setHardware(renderer);
                    DeviceInfo.getInstance().setVendor(vendor);
                    DeviceInfo.getInstance().setGpuVersion(version);
                }
            });
        }

    }
}
