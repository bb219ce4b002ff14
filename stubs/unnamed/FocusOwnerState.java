// Stands in for Compose UI's focus owner under a made-up name: the root of its focus tree.
package unnamed;

/** The focus owner of a composition. */
public final class FocusOwnerState {
    public final FocusNode rootNode;

    public FocusOwnerState(FocusNode rootNode) {
        this.rootNode = rootNode;
    }
}
