// Stand-in for AndroidX BackStackRecord: a single replace op, committed at once.
package fragmentcore;

public class TransactionRecord {
    final FragmentHostManager manager;
    int containerId;
    BaseFragment fragment;
    BaseFragment replaced;
    public boolean allowAddToBackStack = true;
    public boolean addToBackStack;
    public String backStackName;

    public TransactionRecord(FragmentHostManager manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerId, BaseFragment f, String tag, int op) {
        this.containerId = containerId;
        fragment = f;
    }

    // Returns the back stack index, or -1 when not added to it.
    public int commitInternal(boolean allowStateLoss) {
        // Applies at once, unlike AndroidX, which commits on the main thread later.
        replaced = manager.replace(containerId, fragment);
        if (!addToBackStack) return -1;
        manager.backStack.add(this);
        return manager.backStack.size() - 1;
    }
}
