/*
 * Displays RAM, internal storage and external storage as total and free text plus used/free pie
 * charts. The text getters double as data sources: formatSize stores storage sizes in MB fields,
 * and getRamTotal and getRamAvailable store RAM in MB. In onResume they must therefore run before
 * the update*Chart methods turn those fields into percentages. A MemoryRefresher posted on the
 * fragment's Handler rewrites the RAM labels every second from onResume until onPause removes it.
 */
package com.system.user_interface.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appattitude.systeminformation.R;
import com.intrusoft.scatter.ChartData;
import com.intrusoft.scatter.PieChart;
import com.system.user_interface.BaseFragment;
import com.system.util.StorageUtils;
import com.system.view.TTextview;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentMemory extends BaseFragment {

    /**
     * Splits an absolute path into its segments for getStorageVolumes.
     */
    private static final Pattern slashPattern = Pattern.compile("/");

    @BindView(R.id.tvTotatal)
    TTextview tvTotatal;
    @BindView(R.id.tvFree)
    TTextview tvFree;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.tvInternalFree)
    TTextview tvInternalFree;
    @BindView(R.id.tvInternalTotal)
    TTextview tvInternalTotal;
    @BindView(R.id.chartInternal)
    PieChart chartInternal;
    @BindView(R.id.ll_phone_number)
    LinearLayout llPhoneNumber;
    @BindView(R.id.tvExternalTotal)
    TTextview tvExternalTotal;
    @BindView(R.id.tvExternalFree)
    TTextview tvExternalFree;
    @BindView(R.id.chartExternal)
    PieChart chartExternal;
    public double internalUsedPercent;
    public double ramUsedPercent;
    public double ramUsed;
    public double internalUsed;
    Unbinder unbinder;
    /**
     * Created in the constructor, so posted tasks run on the thread that constructed the fragment.
     */
    Handler handler;
    private View rootView;
    /**
     * ramTotal and ramFree are in MB and are set as side effects of getRamTotal and
     * getRamAvailable.
     */
    private double ramTotal;
    private Runnable refreshTask;
    private double ramFree;
    private Context context;
    /**
     * Storage sizes here are whole MB written by formatSize, with its from argument selecting the
     * field.
     */
    private double externalTotal;
    private double externalFree;
    private double externalUsedPercent;
    private double internalTotal;
    private double internalFree;
    private double externalUsed;

    public FragmentMemory() {
        handler = new Handler();
    }

    /**
     * Returns at least one path: the primary volume first, then each SECONDARY_STORAGE entry. The
     * LinkedHashSet drops repeated paths while keeping insertion order.
     */
    public static String[] getStorageVolumes() {
        final Set<String> volumes = new LinkedHashSet<String>();

        final String raw = System.getenv("EXTERNAL_STORAGE");
        final String secondaryRaw = System.getenv("SECONDARY_STORAGE");
        final String emulatedRaw = System.getenv("EMULATED_STORAGE_TARGET");

        if (!TextUtils.isEmpty(emulatedRaw)) {
            String path;

            // Below API 17 no user segment is appended, so the emulated root is used as is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                path = "";
            } else {
                // For an external directory of /storage/emulated/0 the last segment is 0, which is
                // numeric, so the volume becomes EMULATED_STORAGE_TARGET plus /0. A last segment
                // such as sdcard leaves path empty.
                final String[] paths = slashPattern
                        .split(Environment.getExternalStorageDirectory()
                                .getAbsolutePath());

                path = paths[paths.length - 1];

                boolean isPathANumber = true;

                try {
                    Integer.valueOf(path);
                } catch (final NumberFormatException e) {
                    isPathANumber = false;
                }

                // Only a numeric last path segment is appended
                if (!isPathANumber) {
                    path = "";
                }
            }

            if (TextUtils.isEmpty(path))
                volumes.add(emulatedRaw);
            else
                volumes.add(emulatedRaw + File.separator + path);
        } else {
            // Without EMULATED_STORAGE_TARGET, EXTERNAL_STORAGE is used, or the fixed path when
            // that is unset or empty.
            if (TextUtils.isEmpty(raw))
                volumes.add("/storage/sdcard0");
            else
                volumes.add(raw);
        }

        // SECONDARY_STORAGE may hold several paths joined by File.pathSeparator; each becomes its
        // own entry.
        if (!TextUtils.isEmpty(secondaryRaw))
            Collections.addAll(volumes, secondaryRaw.split(File.pathSeparator));

        // Array order follows the order in which paths were added.
        return volumes.toArray(new String[volumes.size()]);
    }

    /**
     * Each call stores a new Runnable in refreshTask, and onPause() removes only the one stored there.
     */
    private void scheduleRefresh() {
        refreshTask = new MemoryRefresher();
        handler.postDelayed(refreshTask, 1000);
    }

    private void updateInternalChart() {
        // Needs formatSize to have stored internalTotal and internalFree first. With 32000 MB
        // total and 8000 MB free, used is 24000 and the slices are 75% and 25%.
        internalUsed = internalTotal - internalFree;
        internalUsedPercent = (internalUsed * 100.0f) / internalTotal;

        float used = (float) internalUsedPercent;
        float freePercent = 100.0f - used;

        {
            List<ChartData> arrayList = new ArrayList<>();
            // The used slice comes first and the free slice second, each labelled with its percent
            // rounded to a whole number.
            arrayList.add(new ChartData(Math.round(used) + "%", used, Color.parseColor("#ffffff"), Color.parseColor("#F57F17")));
            arrayList.add(new ChartData(Math.round(freePercent) + "%", freePercent, Color.parseColor("#ffffff"), Color.parseColor("#0091EA")));
            chartInternal.setChartData(arrayList);
        }
    }

    private void updateRamChart() {
        ramUsed = ramTotal - ramFree;
        // 3072 MB total with 1024 MB free gives a used share of about 66.67%, labelled 67%, and a
        // free slice labelled 33%.
        ramUsedPercent = (ramUsed * 100.0f) / ramTotal;
        float used = (float) ramUsedPercent;
        float freePercent = 100.0f - used;
        List<ChartData> arrayList = new ArrayList<>();
        arrayList.add(new ChartData(Math.round(used) + "%", used, Color.parseColor("#ffffff"), Color.parseColor("#F57F17")));
        arrayList.add(new ChartData(Math.round(freePercent) + "%", freePercent, Color.parseColor("#ffffff"), Color.parseColor("#0091EA")));
        pieChart.setChartData(arrayList);
    }

    private void updateExternalChart() {
        externalUsed = externalTotal - externalFree;
        // externalTotal and externalFree hold whichever values formatSize stored last, from either
        // the primary external directory or the fallback volume chosen in updateExternalStorage.
        externalUsedPercent = (externalUsed * 100.0f) / externalTotal;

        float used = (float) externalUsedPercent;
        float freePercent = 100.0f - used;

        {
            List<ChartData> arrayList = new ArrayList<>();
            arrayList.add(new ChartData(Math.round(used) + "%", used, Color.parseColor("#ffffff"), Color.parseColor("#F57F17")));
            arrayList.add(new ChartData(Math.round(freePercent) + "%", freePercent, Color.parseColor("#ffffff"), Color.parseColor("#0091EA")));
            chartExternal.setChartData(arrayList);
        }
    }

    private void updateExternalStorage() {
        try {
            // The primary external figures are shown only when both differ from the StorageUtils
            // values; otherwise the second listed volume is measured. A null from getExternalTotal
            // makes equalsIgnoreCase false, so the first half of the test holds. Each getter call
            // also rewrites externalTotal or externalFree through formatSize.
            if ((!StorageUtils.getTotalStorage().equalsIgnoreCase(getExternalTotal()) && !StorageUtils.getAvailableStorage().equalsIgnoreCase(getExternalFree()))) {
                tvExternalTotal.setText(getExternalTotal());
                tvExternalFree.setText(getExternalFree());
            } else {
                final String[] folders = getStorageVolumes();
                // With only one listed volume the external labels are left unchanged.
                if (folders.length > 1) {

                    // Index 1 is the first entry after the primary volume. getFileTotal and
                    // getFileFree overwrite externalTotal and externalFree with its sizes.
                    File externalStorage = new File(folders[1]);

                    tvExternalTotal.setText("" + getFileTotal(externalStorage));
                    tvExternalFree.setText("" + getFileFree(externalStorage));
                }
            }

        } catch (Exception e) {
            // Any failure, such as StatFs rejecting a path, is printed and the labels keep their
            // prior text.
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public String getRamAvailable() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);

        // availMem is in bytes, so dividing by 1024 gives whole KB. The largest unit whose value
        // exceeds 1 is shown: 3,221,225,472 bytes is 3,145,728 KB, 3072 MB and 3 GB, so the text
        // is 3 GB, while ramFree still receives the MB figure 3072.
        long ram = memoryInfo.availMem / 1024;
        DecimalFormat d = new DecimalFormat("#.##");
        double mb = ram / 1024.0;
        double gb = ram / (1024.0 * 1024);
        double tb = ram / (1024.0 * 1024 * 1024);
        String resp = ram + " KB";
        if (tb > 1) {
            resp = d.format(tb) + " TB";
        } else if (gb > 1) {
            resp = d.format(gb) + " GB";
        } else if (mb > 1) {
            resp = d.format(mb) + " MB";
        } else {
            resp = d.format(ram) + " KB";
        }
        ramFree = mb;

        return resp;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_memory, viewGroup, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Picks the unit from the integer part of log base 1024 of size. For 5,368,709,120 bytes,
     * log10 9.73 over 3.01 is about 3.23, giving group 3 and the text 5 GB. Sizes of zero or below
     * return 0 without touching any field.
     */
    public String formatSize(long size, int from) {
        String[] units = new String[]{" B", " KB", " MB", " GB", " TB"};
        if (size <= 0) {
            return "0";
        }
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        String resp = new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + units[digitGroups];
        // Keep the size in MB for the usage charts
        switch (from) {
            case 1:
                // size / 1048576 is long division, so the fraction of a MB is dropped before
                // widening to double. A from value outside 1 to 4 stores nothing.
                internalFree = size / 1048576;
                break;
            case 2:
                internalTotal = size / 1048576;
                break;
            case 3:
                externalFree = size / 1048576;
                break;
            case 4:
                externalTotal = size / 1048576;
                break;
        }
        return resp;
    }

    public String getFileFree(File file) {
        StatFs stat = new StatFs(file.getPath());
        // API 18 and up use the long getters. Older versions multiply int values widened to long.
        return formatSize((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockSizeLong() : stat.getBlockSize()) * (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getAvailableBlocksLong() : stat.getAvailableBlocks()), 3);
    }

    /**
     * From API 16, totalMem is read from ActivityManager; older versions parse /proc/meminfo. Both
     * paths set ramTotal in MB and use the same unit choice as getRamAvailable.
     */
    public String getRamTotal() {
        String result = "";
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            DecimalFormat d = new DecimalFormat("#.##");
            long ramt = memInfo.totalMem / 1024;
            double mb = ramt / 1024.0;
            double gb = ramt / (1024.0 * 1024);
            double tb = ramt / (1024.0 * 1024 * 1024);
            ramTotal = mb;
            result = ramt + " KB";
            if (tb > 1) {
                result = d.format(tb) + " TB";
            } else if (gb > 1) {
                result = d.format(gb) + " GB";
            } else if (mb > 1) {
                result = d.format(mb) + " MB";
            } else {
                result = d.format(ramt) + " KB";
            }
        } else {
            try {
                // The first line of /proc/meminfo holds the total memory in KB
                RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
                // The loop keeps the last digit run on the line, so MemTotal: 1998740 kB yields
                // 1998740.
                Matcher m = Pattern.compile("(\\d+)").matcher(reader.readLine());
                String value = "";
                while (m.find()) {
                    value = m.group(1);
                }
                reader.close();
                DecimalFormat d = new DecimalFormat("#.##");
                // A line with no digits leaves value empty and parseDouble throws, and a null line
                // makes the matcher throw. The Throwable catch absorbs both, so result stays empty
                // and ramTotal keeps its previous value.
                double ram = Double.parseDouble(value);
                double mb = ram / 1024.0;
                double gb = ram / (1024.0 * 1024);
                double tb = ram / (1024.0 * 1024 * 1024);
                ramTotal = mb;
                result = ram + " KB";
                if (tb > 1) {
                    result = d.format(tb) + " TB";
                } else if (gb > 1) {
                    result = d.format(gb) + " GB";
                } else if (mb > 1) {
                    result = d.format(mb) + " MB";
                } else {
                    result = d.format(ram) + " KB";
                }
            } catch (IOException e) {
                e.printStackTrace();

            } catch (Throwable th) {
            }
        }
        return result;
    }

    public String getInternalFree() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // The cast to long comes before the multiply, so 4096-byte blocks times 7,000,000 blocks,
        // 28,672,000,000 bytes, does not overflow int. from 1 stores internalFree.
        return formatSize((long) statFs.getAvailableBlocks() * statFs.getBlockSize(), 1);
    }

    public String getInternalTotal() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return formatSize((long) statFs.getBlockCount() * statFs.getBlockSize(), 2);
    }

    public String getExternalFree() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // from 3 stores the result in externalFree.
        return formatSize((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSizeLong() : statFs.getBlockSize()) * (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks()), 3);
    }

    public String getExternalTotal() {
        // Returns null without calling formatSize, so externalTotal keeps its prior value.
        if (!StorageUtils.isExternalStorageMounted()) {
            return null;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return formatSize((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSizeLong() : statFs.getBlockSize()) * (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockCountLong() : statFs.getBlockCount()), 4);
    }

    public String getFileTotal(File file) {
        // The mount check is on the primary external storage, not on the given file.
        if (!StorageUtils.isExternalStorageMounted()) {
            return null;
        }
        StatFs statFs = new StatFs(file.getPath());
        // from 4 stores the result in externalTotal, the same field that getExternalTotal writes.
        return formatSize((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSizeLong() : statFs.getBlockSize()) * (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockCountLong() : statFs.getBlockCount()), 4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts the one-second RAM refresh, which onPause() stops.
        scheduleRefresh();
        // Storage and RAM text is set before the charts because these getters fill the MB fields
        // that the chart methods read.
        updateExternalStorage();

        tvInternalFree.setText(getInternalFree());
        tvInternalTotal.setText(getInternalTotal());
        tvTotatal.setText(String.valueOf(getRamTotal()));
        tvFree.setText(String.valueOf(getRamAvailable()));
        updateRamChart();
        updateInternalChart();

        // An exception from the external chart is printed so it does not propagate out of
        // onResume.
        try {
            updateExternalChart();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the repeating MemoryRefresher so it no longer posts after onPause().
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onPause runs before onDestroyView in the fragment lifecycle, so the refresh task is
        // already removed when the views are unbound.
        unbinder.unbind();
    }

    // Refreshes the RAM values every second
    class MemoryRefresher implements Runnable {
        /**
         * Refreshes only the RAM labels, which also updates ramTotal and ramFree; the charts are
         * redrawn only in onResume(). The task reposts itself every 1000 ms until removed.
         */
        @Override
        public void run() {
            tvTotatal.setText(String.valueOf(getRamTotal()));
            tvFree.setText(String.valueOf(getRamAvailable()));
            handler.postDelayed(this, 1000);
        }
    }
}
