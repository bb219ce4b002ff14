/*
 * Iterator over a TreeNode whose variant decides what next returns: variant 1 gives the value of
 * the next entry, and any other variant defers to TreeIterator.next.
 */
package unnamed;

public final class ChildIterator extends TreeIterator {
    public final int variant;

    public ChildIterator(TreeNode node, int variant) {
        super(node);
        this.variant = variant;
    }

    @Override
    public Object next() {
        switch (this.variant) {
            case 1:
                return nextEntry().value;
            default:
                return super.next();
        }
    }
}
