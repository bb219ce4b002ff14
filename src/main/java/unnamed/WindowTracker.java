/*
 * Registers a token with shared per-window state. Each invoke finds or creates the WindowState for
 * the window, records the token's priority, order and enabled flag, refreshes the state, and
 * returns a ProxyFactory tied to the state and the token.
 */
package unnamed;

import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class WindowTracker implements DrawFunction {
    public final Window window;
    public final Object token;
    public final int priority;
    public final boolean enabled;

    public WindowTracker(Window window, Object block, int budget, boolean flag) {
        this.window = window;
        this.token = block;
        this.priority = budget;
        this.enabled = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        Window window = this.window;
        Object token = this.token;
        int priority = this.priority;
        boolean enabled = this.enabled;
        ((androidx.compose.runtime.DisposableEffectScope) obj).getClass();
        WindowState state;
        // The shared lock makes lookup and insert atomic, so trackers on the same window share one
        // state. The state reaches the window only through a WeakReference, because a value that
        // strongly held its WeakHashMap key would keep that entry alive.
        synchronized (WindowRegistry.LOCK) {
            WeakHashMap map = WindowRegistry.STATES;
            Object existing = map.get(window);
            if (existing == null) {
                WeakReference reference = new WeakReference<>(window);
                WindowState sink = new WindowState(new ModelFactory(3, reference));
                map.put(window, sink);
                existing = sink;
            }
            state = (WindowState) existing;
        }
        token.getClass();
        // The order counter is read and then incremented. Re-adding a token replaces its entry
        // with a newer order.
        state.entries.put(token, new WindowEntry(priority, state.nextOrder++, enabled));
        state.refresh();
        return new ProxyFactory(state, token, 16);
    }
}
