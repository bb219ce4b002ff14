/*
 * Holds listeners for one EntityKind and default value. The constructor null-checks the key and
 * the default but does not keep the key, stores the kind and the default, and starts with an empty
 * list and a PaddleChecker built with 26. addListener null-checks each predicate, pairs it with
 * its block in a ListenerEntry and appends it, so duplicates are kept in insertion order.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackRegistry {
    public final EntityKind sink;
    public final Object target;
    public final ArrayList listeners;
    public final PaddleChecker buffer;

    public CallbackRegistry(AttributeKey key, EntityKind entityClass, Object defaultValue) {
        key.getClass();
        defaultValue.getClass();
        this.sink = entityClass;
        this.target = defaultValue;
        this.listeners = new ArrayList<>();
        this.buffer = new PaddleChecker(26);
    }

    public final void addListener(EquivalenceChecker predicate, ListenerBlock listener) {
        predicate.getClass();
        ListenerEntry registration = new ListenerEntry(predicate, listener);
        this.listeners.add(registration);
    }
}
