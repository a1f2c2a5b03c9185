package com.norlalia.statisticsliquor.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies a font file from assets (e.g. "intt.otf") to text views.
 */
public class TypefaceUtil {

    private Typeface typeface;

    public TypefaceUtil(Context context, String fontPath) {
        typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
    }

    /**
     * @param fakeBold draw the text bolder than the font itself
     */
    public void setTypeface(TextView textView, boolean fakeBold) {
        textView.setTypeface(typeface);
        textView.getPaint().setFakeBoldText(fakeBold);
    }
}
