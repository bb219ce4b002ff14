package unnamed;

/**
 * A composed node that can be deactivated while it is kept for reuse; applying changes to it
 * while it is deactivated is an error.
 */
public class ApplyNode implements ComposerNode {
    /** True while the node is deactivated. */
    public boolean deactivated;
}
