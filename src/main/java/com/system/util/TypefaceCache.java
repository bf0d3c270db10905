/*
 * Caches Typefaces loaded from app assets in a static map keyed by asset path, shared by all
 * callers for the life of the process.
 */
package com.system.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {

    private static HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface getTypeface(String typeFaceName, Context context) {
        Typeface typeFace = typefaceCache.get(typeFaceName);
        if (typeFace == null) {
            try {
                typeFace = Typeface.createFromAsset(context.getAssets(), typeFaceName);

                // Only successful loads are stored. A failure is swallowed and returns null, so
                // the next call for that name tries the asset again.
                typefaceCache.put(typeFaceName, typeFace);

            } catch (Exception e) {

            }
        }
        return typeFace;
    }
}
