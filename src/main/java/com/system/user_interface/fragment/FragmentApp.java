/*
 * Lists the user-installed apps in a RecyclerView and shows how many there are. onCreate keeps the
 * host activity as context. onCreateView inflates the layout and binds the two views. On every
 * resume, onResume rebuilds the package lists from the PackageManager and hands them to
 * AppListAdapter. The bound views are cleared again in onDestroyView.
 */
package com.system.user_interface.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appattitude.systeminformation.R;
import com.system.adapter.AppListAdapter;
import com.system.user_interface.BaseFragment;
import com.system.view.TTextview;

import java.util.ArrayList;
import java.util.List;

public class FragmentApp extends BaseFragment {
    public static final String TAG = FragmentApp.class.getSimpleName();
    @BindView(R.id.rvAppList)
    RecyclerView rvAppList;
    @BindView(R.id.tvNoOfApps)
    TTextview tvNoOfApps;
    Unbinder unbinder;
    private List<ApplicationInfo> appList = null;
    private View rootView;
    private PackageManager packageManager;
    private Context context;

    /**
     * True when the package's ApplicationInfo carries FLAG_SYSTEM; the bitwise AND isolates that
     * one bit from the other flags.
     */
    private boolean isSystemApp(PackageInfo pInfo) {
        return ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_apps, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because onCreate runs before onResume, where the context feeds the
        // LinearLayoutManager.
        context = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are built anew on every resume, so the adapter reflects apps installed or
        // removed while the fragment was paused.
        appList = new ArrayList<>();
        packageManager = getActivity().getPackageManager();
        List<PackageInfo> packInfos = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        final List<PackageInfo> userPackages = new ArrayList<>();

        for (PackageInfo pInfo : packInfos) {
            if (!isSystemApp(pInfo)) {
                try {
                    userPackages.add(pInfo);
                    // A second lookup with GET_META_DATA, so each ApplicationInfo in appList
                    // carries its metaData bundle.
                    appList.add(getActivity().getPackageManager().getApplicationInfo(pInfo.packageName, PackageManager.GET_META_DATA));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        rvAppList.setLayoutManager(new LinearLayoutManager(context));
        // With 42 non-system packages this reads "42 Installed app on your phone".
        tvNoOfApps.setText(appList.size() + " Installed app on your phone");
        rvAppList.setAdapter(new AppListAdapter(getActivity(), userPackages, packageManager, appList));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


}
