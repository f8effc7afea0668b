// Stand-in for Firebase's listener dispatch runnable: tells one listener the token state.
package compat;

import java.util.function.Consumer;

import authstate.TokenState;

public class DispatchTask implements Runnable {
    final Consumer<TokenState> listener;
    final TokenState state;

    public DispatchTask(Consumer<TokenState> listener, TokenState state, int kind) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void run() {
        listener.accept(state);
    }
}
