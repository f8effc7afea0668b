/*
 * A card view that stays square by passing its width measure spec as the height spec too. Only the
 * constructor used when inflating from XML is declared.
 */
package com.cydania.goodnightsms.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SquareCardView extends CardView {
    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the width so the card stays square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
