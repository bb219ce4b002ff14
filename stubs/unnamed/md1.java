// Stand-in for androidx.glance.EmittableWithChildren under a minified name: a Glance node that
// holds child nodes in b and prints them with d(). It extends the real class, so Glance lays out
// its children; the first commit's copies (EmittableRow.a) copy only children that are cd1 nodes.
package unnamed;

import java.util.ArrayList;

import androidx.glance.EmittableWithChildren;

/** A Glance node with children. */
public abstract class md1 extends EmittableWithChildren implements cd1 {
    /** The children: the real class's list. */
    public final ArrayList b;

    /** mask is the default-argument mask of the real constructor; the defaults are taken. */
    public md1(int mask) {
        super();
        this.b = (ArrayList) getChildren();
    }

    /** The children, one a line (childrenToString). */
    public final String d() {
        return childrenToString();
    }
}
