package callbacks;

import android.view.View;

import com.cydania.goodnightsms.R;
import com.cydania.goodnightsms.activity.MainActivity;

/**
 * kind 0 is the exit prompt's No button (hide the prompt), kind 1 its Yes button (leave the app).
 */
public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ExitClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 acts as the Yes button and finishes the activity.
        if (kind == 0) {
            // GONE, so the hidden prompt takes no layout space.
            activity.findViewById(R.id.exit_alert_layout).setVisibility(View.GONE);
        } else {
            activity.finish();
        }
    }
}
