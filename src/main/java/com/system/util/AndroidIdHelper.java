/*
 * Queries the gservices content provider with "android_id" as the selection argument and returns
 * the value as lowercase hex. It returns null when there is no cursor, no row, fewer than two
 * columns or a non-numeric value.
 */
package com.system.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class AndroidIdHelper {
    public static String getAndroidId(Context ctx) {
        String androidId = null;

        Uri URI = Uri.parse("content://com.google.android.gsf.gservices");
        String ID_KEY = "android_id";
        String[] params = {ID_KEY};

        Cursor c = ctx.getContentResolver().query(URI, null, null, params, null);
        if(c != null && (!c.moveToFirst() || c.getColumnCount() < 2)) {
            if(!c.isClosed()) {
                c.close();
            }
        } else if(c != null) {
            try {
                // Column 1 holds the decimal value, so for example "255" becomes "ff". A null
                // value also makes parseLong throw NumberFormatException, which is handled below.
                androidId = Long.toHexString(Long.parseLong(c.getString(1)));
                if(!c.isClosed()) {
                    c.close();
                }
            } catch (NumberFormatException e) {
                if(!c.isClosed()) {
                    c.close();
                }
            }
        }

        return androidId;
    }
}
