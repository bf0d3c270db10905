/*
 * Lists installed apps in a RecyclerView and wires each row's buttons to actions on that app:
 * launch it, copy its APK to external storage, uninstall it, share a store link, open its system
 * details screen, or open its store page. The row count comes from packageInfos, while every row's
 * data and click actions read appInfos at the same position. inflateViewHolder always builds an
 * AppViewHolder, which onBindViewHolder casts back before bindApp fills it. The backup action runs
 * copyFile on an AsyncTask: a progress dialog shows before the copy, and an alert reports the
 * result after it.
 */
package com.system.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appattitude.systeminformation.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    Activity activity;
    PackageManager packageManager;
    List<PackageInfo> packageInfos;
    private List<ApplicationInfo> appInfos;
    private String admobAppId, admobAdUnitId;

    /**
     * Reads both string resources here, so the activity's resources must already be usable when
     * the adapter is built.
     */
    public AppListAdapter(Activity activity, List<PackageInfo> packageInfos, PackageManager packageManager, List<ApplicationInfo> appInfos) {
        this.activity = activity;
        this.packageInfos = packageInfos;
        this.packageManager = packageManager;
        this.appInfos = appInfos;

        admobAppId = this.activity.getResources().getString(R.string.ADMOB_APP_ID);
        admobAdUnitId = this.activity.getResources().getString(R.string.ADMOB_AD_UNIT_ID);

    }

    /**
     * Tries the details screen for one package through a "package:" URI. If no activity handles
     * that, it falls back to the general list of installed apps. The fallback call is not caught,
     * so an ActivityNotFoundException raised there reaches the caller.
     */
    public static void openAppSettings(Context context, String packageName) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }

    /**
     * The count is taken from packageInfos, but bindApp indexes appInfos. appInfos must therefore
     * hold at least as many entries as packageInfos, or binding throws IndexOutOfBoundsException.
     */
    @Override
    public int getItemCount() {
        return packageInfos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The cast holds because onCreateViewHolder returns an AppViewHolder for every viewType.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindApp((AppViewHolder) holder, position);
    }

    /**
     * Each listener captures the position at bind time, and most of them re-read
     * appInfos.get(position) when clicked. If the list changes without a rebind, a click acts on
     * whichever app now sits at that index.
     */
    public void bindApp(AppViewHolder holder, final int position) {
        final ApplicationInfo appInfo = appInfos.get(position);
        // Label and icon are loaded through the PackageManager on the calling thread each time a
        // row is bound.
        holder.appName.setText(appInfo.loadLabel(packageManager));
        holder.appPackage.setText(appInfo.packageName);

        holder.appIcon.setImageDrawable(appInfo.loadIcon(packageManager));

        // The name, package and icon views all route to onItemClick with the same position.
        holder.appName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position);
            }
        });
        holder.appPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position);
            }
        });

        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position);
            }
        });


        holder.openLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // getLaunchIntentForPackage returns null for a package with no launcher entry,
                    // and then the click does nothing. A failure while starting the activity is
                    // shown as a toast with the exception's message.
                    Intent launchIntent = packageManager.getLaunchIntentForPackage(appInfos.get(position).packageName);
                    if (launchIntent != null) {
                        activity.startActivity(launchIntent);
                    }
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.backupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ApplicationInfo appInfo = appInfos.get(position);
                // publicSourceDir is the path of the installed APK. The backup runs only if that
                // file exists; otherwise a toast is shown.
                File file = new File(appInfo.publicSourceDir);
                if (file.exists()) {
                    // The backup folder is named after the app_name string and sits in the
                    // external storage root. The result of mkdir is not checked, so a folder that
                    // cannot be created shows up later as an IOException from copyFile, which the
                    // alert then reports.
                    final File backupDir = new File(Environment.getExternalStorageDirectory(), activity.getResources().getString(R.string.app_name));

                    if (!backupDir.exists()) {
                        backupDir.mkdir();
                    }
                    try {
                        // onPreExecute shows the dialog on the UI thread, doInBackground copies
                        // off the main thread, and onPostExecute dismisses the dialog and reports
                        // back on the UI thread.
                        new AsyncTask<Void, Void, Void>() {
                            private ProgressDialog progressDialog = new ProgressDialog(activity);
                            // Carries any IOException from doInBackground to onPostExecute; null
                            // there means the copy succeeded.
                            private IOException failure;

                            @Override
                            protected void onPreExecute() {
                                progressDialog.show();
                            }

                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    // The file name is the app's label plus ".apk": a label "Maps"
                                    // gives <backupDir>/Maps.apk. A file already there with that
                                    // name is overwritten, because FileOutputStream truncates it.
                                    // A label containing a slash becomes a nested path, which is
                                    // opened as is.
                                    copyFile(file, backupDir + "/" + appInfo.loadLabel(packageManager) + ".apk");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    failure = e;
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void param) {
                                progressDialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setIcon(R.drawable.ic_launcher_background);
                                builder.setTitle(activity.getResources().getString(R.string.app_name));
                                // The message is chosen only by whether failure was set during the
                                // background copy.
                                builder.setMessage(failure != null ? "Backup Failed. \n" + failure.getMessage()
                                        : "Backup Successfully Done. \nCheck folder " + activity.getString(R.string.app_name) + ".")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                                builder.create().show();
                            }
                        }.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, "APK NOT EXISTS", Toast.LENGTH_SHORT).show();
                }

            }
        });
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DELETE with a "package:" URI asks the system to uninstall that app; the
                // system's own screen handles confirmation.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + appInfos.get(position).packageName));
                activity.startActivity(intent);
            }
        });

        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    // The package is re-read at click time, but the subject and text use the label
                    // of the appInfo captured when the row was bound.
                    String apkPackage = appInfos.get(position).packageName;
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    // This flag marks the chooser to be cleared from the task when the task is
                    // reset from the launcher.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    i.putExtra(Intent.EXTRA_SUBJECT, (appInfo.loadLabel(packageManager)));
                    String sAux = "Download " + appInfo.loadLabel(packageManager) + "\n\n ";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + apkPackage + "\n \n and enjoy !!";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    activity.startActivity(Intent.createChooser(i, "Share Apk link!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppSettings(activity, appInfos.get(position).packageName);
            }
        });

        holder.openPlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String appPackageName = appInfos.get(position).packageName;
                try {
                    // The market scheme is handled by an installed store app. If none handles it,
                    // the same details page is opened over https in a browser.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

    }

    /**
     * Opening, copying or closing errors propagate as IOException to doInBackground. The streams
     * are closed even when the copy throws. transferTo is asked for the whole source, from offset
     * 0 through its size.
     */
    public void copyFile(File sourceFile, String destPath) throws IOException {
        /** This will create the file if it is not available at destination */
        try (FileInputStream inputStream = new FileInputStream(sourceFile);
             FileOutputStream outputStream = new FileOutputStream(destPath)) {

            FileChannel inChannel = inputStream.getChannel();
            FileChannel outChannel = outputStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    /**
     * Looks up all views of an item_apk_list row once per inflated row, so that bindApp only sets
     * data and listeners.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        TextView appName, appPackage;
        ImageView appIcon;
        FrameLayout adPlaceholder;
        LinearLayout shareLayout, backupLayout, infoLayout, openLayout, openPlayLayout, deleteLayout;

        public AppViewHolder(View view) {
            super(view);
            appName = view.findViewById(R.id.app_name);
            appPackage = view.findViewById(R.id.app_paackage);
            appIcon = view.findViewById(R.id.app_icon);
            adPlaceholder = view.findViewById(R.id.fl_adplaceholder);
            shareLayout = view.findViewById(R.id.layout_share);
            backupLayout = view.findViewById(R.id.layout_backup);
            infoLayout = view.findViewById(R.id.layout_info);
            openLayout = view.findViewById(R.id.layout_open);
            openPlayLayout = view.findViewById(R.id.layout_open_play);
            deleteLayout = view.findViewById(R.id.layout_delete);

        }
    }

    public AppViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so its layout params apply, but without attaching, because
        // RecyclerView adds the view itself.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_list, parent, false));
    }

    public void onItemClick(int position) {

    }


}
