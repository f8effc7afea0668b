/*
 * One-shot pre-draw hook that asks an ExpandableBehavior to apply the expanded component's state
 * once layout has run. It does so only if the behavior's a field still equals the id hint captured
 * at construction.
 */
package expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * Pre draw listener to handle the expand when the view layout occurs
 */
public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior expandableBehavior;
    public final L2.a_2 expandedComponent;
    public final int expandedComponentIdHint;
    public final View view;

    public ExpandPreDrawListener(
            ExpandableBehavior expandableBehavior,
            View dependency,
            int expandedComponentIdHint,
            L2.a_2 expandedComponent) {
        this.expandableBehavior = expandableBehavior;
        this.view = dependency;
        this.expandedComponentIdHint = expandedComponentIdHint;
        this.expandedComponent = expandedComponent;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first, so it runs at most once even if the behavior call below throws.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (expandableBehavior.a == expandedComponentIdHint) {
            // expandedComponent must be a FloatingActionButton, since it is cast both to View and
            // to that class.
            expandableBehavior.w((View) expandedComponent, view, ((FloatingActionButton) expandedComponent).D.a, false);
        }
        // Returning false cancels this draw pass.
        return false;
    }
}
