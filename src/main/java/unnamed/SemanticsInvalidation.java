package unnamed;

/** Marks a focusable element's semantics (its focused state) as changed. */
public final class SemanticsInvalidation {
    private SemanticsInvalidation() {
    }

    /** Tells [node]'s listener that its semantics changed. */
    public static void invalidate(FocusableNode node) {
        if (node.onSemanticsChanged != null) {
            node.onSemanticsChanged.invoke();
        }
    }
}
