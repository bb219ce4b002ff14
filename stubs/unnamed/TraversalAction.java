// Stand-in for androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction under a
// made-up name: what a visitor of a node tree tells the traversal to do next. Java source cannot
// name that class (its outer Companion is also a field), so real is looked up by name.
package unnamed;

/** The traversal's next step; real gives the library's value of the same name. */
public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal;

    /** The library's TraverseDescendantsAction of this name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Enum<?> real() {
        try {
            Class type = Class.forName("androidx.compose.ui.node.TraversableNode$Companion$TraverseDescendantsAction");
            return Enum.valueOf(type, name());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
