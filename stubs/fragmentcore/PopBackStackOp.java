// Stand-in for AndroidX FragmentManager's pop-back-stack action: undoes the top back stack entries.
package fragmentcore;

import java.util.ArrayList;

public class PopBackStackOp {
    final FragmentHostManager manager;
    final int id;
    final int flags;

    public PopBackStackOp(FragmentHostManager manager, int id, int flags) {
        this.manager = manager;
        this.id = id;
        this.flags = flags;
    }

    // id < 0: the top entry (all with flag 1); else the entries above id (and id itself with flag 1).
    void run() {
        ArrayList<TransactionRecord> stack = manager.backStack;
        int inclusive = flags & 1;
        int keep = id >= 0 ? id + 1 - inclusive : inclusive == 1 ? 0 : stack.size() - 1;
        while (stack.size() > Math.max(keep, 0)) {
            TransactionRecord t = stack.remove(stack.size() - 1);
            if (manager.shown.get(t.containerId) == t.fragment) manager.replace(t.containerId, t.replaced);
        }
    }
}
