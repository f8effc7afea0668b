// Stand-in for a Firebase auth listener registration: listener and the executor it is told on.
package listeners;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import authstate.TokenState;

public class ListenerEntry {
    public final Consumer<TokenState> listener;
    public final Executor executor;

    public ListenerEntry(Consumer<TokenState> listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
