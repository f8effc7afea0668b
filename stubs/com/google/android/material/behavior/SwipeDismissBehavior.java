// Stand-in for Material SwipeDismissBehavior: slides a view sideways in its parent, frame by frame.
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewGroup;

import app.dispatch.TaskRunnable;
import customview.ViewDragHelper;

public class SwipeDismissBehavior {
    public ViewDragHelper a;

    /** Settle view at left; TaskRunnable kind 1 runs the remaining frames. */
    public void settle(View view, int left) {
        if (a == null) {
            a = new ViewDragHelper((ViewGroup) view.getParent(), new f3.b_2());
        }
        if (a.r(view, left, view.getTop())) {
            view.postOnAnimation(new TaskRunnable(this, view, true));
        }
    }
}
