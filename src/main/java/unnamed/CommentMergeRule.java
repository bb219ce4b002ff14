package unnamed;

/**
 * How a local change to a comment's bytes is kept when the stored comment was resolved meanwhile:
 * merger takes the resolved bytes and the local bytes and gives the merged bytes.
 */
public final class CommentMergeRule {
    public final BinaryFunction merger;

    public CommentMergeRule(BinaryFunction merger) {
        this.merger = merger;
    }
}
