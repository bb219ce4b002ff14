package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a tree's nodes in key order from a first node; next() yields the nodes. */
public abstract class TreeIterator implements Iterator {
    private TreeNode next;

    protected TreeIterator(TreeNode first) {
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    /** The next node, in key order. */
    protected final TreeNode nextEntry() {
        TreeNode e = next;
        if (e == null) {
            throw new NoSuchElementException();
        }
        TreeNode s;
        if (e.right != null) {
            for (s = e.right; s.left != null; s = s.left) {
            }
        } else {
            TreeNode c = e;
            for (s = e.parent; s != null && c == s.right; s = s.parent) {
                c = s;
            }
        }
        next = s;
        return e;
    }

    @Override
    public Object next() {
        return nextEntry();
    }
}
