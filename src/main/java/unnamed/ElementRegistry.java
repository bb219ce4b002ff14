/*
 * Records named elements in four parallel lists, so index i of names, handlers, states and flags
 * describes one element. register appends one entry to each list in the same order, starting with
 * an empty state list and flag false, and the name set guards against duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ElementRegistry {

    public final String name;
    public final ArrayList names;
    public final HashSet nameSet;
    public final ArrayList handlers;
    public final ArrayList states;
    public final ArrayList flags;

    public ElementRegistry(String name) {
        this.name = name;
        this.names = new ArrayList();
        this.nameSet = new HashSet();
        this.handlers = new ArrayList();
        this.states = new ArrayList();
        this.flags = new ArrayList();
    }

    public static void register(ElementRegistry registry, String name, DocumentNode definition) {
        // HashSet.add returns false and changes nothing for a name already present, so a duplicate
        // throws before any list is touched.
        if (!registry.nameSet.add(name)) {
            String message = CaseConverter.startMessage("Element with name '", name, "' is already registered in ").append(registry.name).toString();
            throw new IllegalArgumentException(message.toString());
        } else {
            registry.names.add(name);
            registry.handlers.add(definition);
            registry.states.add(kotlin.collections.CollectionsKt.emptyList());
            registry.flags.add(false);
        }
    }

}
