package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs the reads a node makes of its surroundings (such as its pinnable container). */
public final class NodeObservation {
    private NodeObservation() {
    }

    /** Runs [block] for [node] now. */
    public static void observeReads(Object node, Function0 block) {
        block.invoke();
    }
}
