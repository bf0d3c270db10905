/*
 * An AppCompatTextView that reads a font name from the CustomFont styleable and applies the
 * Typeface that TypefaceCache returns. Only the two-argument constructor, which layout inflation
 * uses, applies the font. The one- and three-argument constructors keep the default typeface.
 */
package com.system.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.appattitude.systeminformation.R;
import com.system.util.TypefaceCache;

public class TTextview extends AppCompatTextView {

    public TTextview(Context context) {
        super(context);
    }

    public TTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    public TTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void applyCustomFont(AttributeSet attrs) {
        // The font is skipped in the layout editor preview and when the view has no XML
        // attributes.
        if (isInEditMode() || attrs == null) {
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFont);
        // Index 0 is the first attribute in the CustomFont styleable. A null result means it was
        // not set, and the typeface stays unchanged.
        String customFont = ta.getString(0);

        if (customFont != null) {
            Typeface typeface = TypefaceCache.getTypeface(customFont, getContext());

            setTypeface(typeface);
        }
        // The TypedArray is recycled on both paths once the value has been read, as the TypedArray
        // contract requires.
        ta.recycle();
    }


}
