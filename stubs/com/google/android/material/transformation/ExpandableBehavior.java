// Stand-in for Material ExpandableBehavior: makes a view follow an expandable button's state.
package com.google.android.material.transformation;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import expand.ExpandPreDrawListener;

public abstract class ExpandableBehavior {
    /** Current state: 0 unknown, 1 expanded, 2 collapsed. */
    public int a;

    /** The dependency's expanded state changed; child should follow. */
    public abstract void w(View dependency, View child, boolean expanded, boolean animate);

    /** Before child's first layout: record the button's state and follow it at the next pre-draw. */
    public void onLayoutChild(View child, FloatingActionButton dependency) {
        a = dependency.D.a ? 1 : 2;
        child.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(this, child, a, dependency));
    }
}
