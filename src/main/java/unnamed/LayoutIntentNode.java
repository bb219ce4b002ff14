package unnamed;

import java.util.LinkedHashMap;

/**
 * A node that keeps one handler per key, and the state that follows it (next, a ListenerState
 * where handlers are registered).
 */
public final class LayoutIntentNode {
    /** The state that follows this node. */
    public Object next;

    /** The handlers by key, in the order they were first registered. */
    private final LinkedHashMap<Object, Object> handlers = new LinkedHashMap<>();

    /** Registers handler under key, in place of any handler registered under it before. */
    public void addCanvas(Object key, Object handler) {
        handlers.put(key, handler);
    }
}
