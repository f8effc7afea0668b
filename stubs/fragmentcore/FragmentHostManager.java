// Stand-in for AndroidX FragmentManager: one fragment per container, a back stack, actions run at once.
package fragmentcore;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentHostManager {
    final Activity host;
    final ArrayList<TransactionRecord> backStack = new ArrayList<>();
    final SparseArray<BaseFragment> shown = new SparseArray<>();

    public FragmentHostManager(Activity host) {
        this.host = host;
    }

    public void enqueueAction(PopBackStackOp op, boolean allowStateLoss) {
        // Runs at once and ignores allowStateLoss; AndroidX queues the action for the main thread.
        op.run();
    }

    // Puts f (or nothing) in the container; returns the fragment it replaced.
    BaseFragment replace(int containerId, BaseFragment f) {
        ViewGroup container = host.findViewById(containerId);
        BaseFragment old = shown.get(containerId);
        if (old != null) {
            old.A();
            container.removeView(old.view);
        }
        shown.put(containerId, f);
        if (f != null) {
            f.v(host);
            f.w(null);
            f.view = f.x(host.getLayoutInflater(), container);
            if (f.view != null) container.addView(f.view);
        }
        return old;
    }
}
