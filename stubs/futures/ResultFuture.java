// Stand-in for AndroidX SettableFuture: set once, directly or from another future; listeners run when set.
package futures;

import java.util.ArrayList;
import java.util.List;

public class ResultFuture {
    public Object value;
    public boolean done;
    final List<Runnable> listeners = new ArrayList<>();

    public void set(Object v) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) return;
            value = v;
            done = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        toRun.forEach(Runnable::run);
    }

    /**
     * Copies only the value, while AndroidX's setFuture also passes on failure and cancellation.
     */
    public void setFuture(ResultFuture other) { other.addListener(() -> set(other.value)); }

    public void addListener(Runnable listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }
}
