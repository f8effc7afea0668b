/*
 * Forwards a position callback from a fragment's pager to MainActivity.maybeShowInterstitial. It
 * uses ShareFragment's listener when kind is 0 and MessageFragment's listener for any other kind.
 */
package messages;

import com.cydania.goodnightsms.activity.MainActivity;

import g0.q_2;

public final class MainActivityCallback implements L0.f_2 {
    public final int kind;
    public final q_2 owner;

    public MainActivityCallback(int kind, q_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(int position) {
        // The position is ignored. owner must match kind and the listener must be a MainActivity,
        // or the casts throw; a null listener is skipped.
        switch (kind) {
            case 0:
                {
                    ShareListener listener = ((ShareFragment) owner).listener;
                    if (listener != null) {
                        ((MainActivity) listener).maybeShowInterstitial();
                    }
                    break;
                }
            default:
                {
                    MessageListener listener = ((MessageFragment) owner).listener;
                    if (listener != null) {
                        ((MainActivity) listener).maybeShowInterstitial();
                    }
                    break;
                }
        }
    }
}
