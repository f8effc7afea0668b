// Stand-in for Material FloatingActionButton: an ImageButton with an expanded state.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton implements L2.a_2 {
    public final Expansion D = new Expansion();

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Expansion {
        public boolean a; // expanded
    }
}
