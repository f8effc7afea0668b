/*
 * A text view that sets the SHRUTIB.TTF font from the app assets when it is built. The asset load
 * is skipped in edit mode, where the view is drawn by a layout editor.
 */
package com.cydania.goodnightsms.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "SHRUTIB.TTF");
            setTypeface(typeface);
        }
    }
}
