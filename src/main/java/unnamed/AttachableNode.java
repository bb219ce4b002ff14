package unnamed;

/** A node that refreshes its content while attached (MultiFunction kind 26). */
public final class AttachableNode {
    public boolean attached;
    public Refreshable node;

    public boolean isAttached() {
        return attached;
    }

    /** What the node refreshes. */
    public interface Refreshable {
        void refresh();
    }
}
