// Stands in for glance's pair of box and child modifiers (a data class with defaults) under a
// made-up name.
package unnamed;

public final class ModifierSplit {
    public final ModifierChain boxPart;
    public final ModifierChain childPart;

    public ModifierSplit(ModifierChain boxPart, ModifierChain childPart) {
        this.boxPart = boxPart;
        this.childPart = childPart;
    }

    /** Kotlin's defaults constructor: mask 3 leaves both parts empty, 1 gives chain to the child. */
    public ModifierSplit(ModifierChain chain, int mask) {
        this(ModifierRoot.EMPTY, mask == 1 ? chain : ModifierRoot.EMPTY);
    }
}
