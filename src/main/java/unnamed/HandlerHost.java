package unnamed;

import java.util.EnumMap;

/** Holds the handler registered for each HandlerKey. */
public final class HandlerHost {
    /** The registered handlers. */
    public final Handlers handlers = new Handlers();

    /** Handlers by key; a later registration for a key replaces the earlier one. */
    public static final class Handlers {
        private final EnumMap<HandlerKey, Object> byKey = new EnumMap<>(HandlerKey.class);

        public synchronized void register(HandlerKey key, Object handler) {
            this.byKey.put(key, handler);
        }
    }
}
