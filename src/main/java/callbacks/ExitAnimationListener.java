/*
 * Hides MainActivity's exit prompt only when its animation ends, so the prompt leaves the screen
 * after the animation has played. GONE also frees its layout space.
 */
package callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.cydania.goodnightsms.R;
import com.cydania.goodnightsms.activity.MainActivity;

public final class ExitAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public ExitAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.findViewById(R.id.exit_alert_layout).setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
