/*
 * Shows KeyValue pairs as rows: the key as the code text and the value as its description, each
 * row with a copy icon and a share icon. Copy puts that row's key on the clipboard. Share ignores
 * the row and builds a message from DeviceInfo.getInstance() fields, then opens a share chooser.
 * Holders are inflated by inflateViewHolder and cast back in onBindViewHolder before bindCode
 * fills them.
 */
package com.system.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appattitude.systeminformation.R;
import com.system.model.KeyValue;
import com.system.util.DeviceInfo;

import java.util.ArrayList;

public class CodeAdapter extends RecyclerView.Adapter {
    private static final String TAG = CodeAdapter.class.getSimpleName();
    private ArrayList<KeyValue> codes;
    private Context context;

    public CodeAdapter(Context context, ArrayList<KeyValue> codes) {
        this.codes = codes;
        this.context = context;
    }
    /**
     * Builds the same text whichever row was tapped, reading model, manufacturer, board, CPU core,
     * GPU version, vendor, Android version and API level from the DeviceInfo singleton on each
     * call. The security sentence is picked by isSecure(): one sentence when it returns true, the
     * other otherwise.
     */
    private void shareSystemInfo() {
        String message = "";
        String security = "My Device is Full Secure, Check Your Device Security Status ";
        if (DeviceInfo.getInstance().isSecure()) {
            security = "My Device is Not Secure, Check,Your Device Security Status";
        }

        message += "I wish to share with you my system configuration.\n \nMy Device is " + DeviceInfo.getInstance().getModel() + "\n" +
                "\nManufacturer is " + DeviceInfo.getInstance().getManufacturer() +
                "\nWith Board :" + DeviceInfo.getInstance().getBoard() +
                "\nCPU Core :" + DeviceInfo.getInstance().getCpuCore() +
                "\nGPU Version :" + DeviceInfo.getInstance().getGpuVersion() +
                "\nVendor :" + DeviceInfo.getInstance().getVendor() +
                "\n " +
                "\nCurrent Android Version is " + DeviceInfo.getInstance().getAndroidVersion() + "  (" + DeviceInfo.getInstance().getApiLevel() + " )\n" +
                "\n" + security + "\n" +
                "\nGet More information about your device with.... \n" +
                "\nhttps://play.google.com/store/apps/details?id=com.example.phonestats";
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed to the constructor needs to be
        // an Activity for this start to succeed.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share)));
    }

    public class CodeViewHolder extends RecyclerView.ViewHolder {
        private TextView codeText;
        private TextView descriptionText;
        private ImageView shareIcon;
        private ImageView copyIcon;

        public CodeViewHolder(View v) {
            super(v);
            codeText = v.findViewById(R.id.tvCode);
            descriptionText = v.findViewById(R.id.tvDescription);
            shareIcon = v.findViewById(R.id.ivShare);
            copyIcon = v.findViewById(R.id.ivCopy);
        }
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because inflateViewHolder always returns a CodeViewHolder.
        bindCode((CodeViewHolder) holder, position);
    }

    public void bindCode(CodeViewHolder holder, final int position) {
        // keyValue is captured final so the copy listener copies this row's key even after the
        // holder is reused.
        final KeyValue keyValue = codes.get(position);
        holder.codeText.setText(keyValue.getKey());
        holder.descriptionText.setText(keyValue.getValue());
        holder.copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the clip is set. The clip carries only the key, under
                // the label "code".
                Toast.makeText(context, context.getString(R.string.copy), Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("code", keyValue.getKey());
                clipboard.setPrimaryClip(clip);
            }
        });

        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareSystemInfo();
            }
        });
    }


    public CodeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new CodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_code, parent, false));
    }


}
