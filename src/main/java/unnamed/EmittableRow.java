/*
 * A row node in a tree of emittable elements, holding a modifier, two alignment codes and the
 * child list b inherited from md1. a() returns a copy with the same modifier and alignments and a
 * new child list. Each entry in that list is the child's own a() copy, so adding or removing
 * children on the copy leaves the source list as it was.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableRow extends md1 {

    public ty1 modifier;

    public int horizontalAlignment;

    public int verticalAlignment;

    public EmittableRow() {
        super(3);
        this.modifier = ry1.a;
        this.horizontalAlignment = 0;
        this.verticalAlignment = 0;
    }

    @Override
    public final cd1 a() {
        EmittableRow emittableRow = new EmittableRow();
        emittableRow.modifier = this.modifier;
        emittableRow.horizontalAlignment = this.horizontalAlignment;
        emittableRow.verticalAlignment = this.verticalAlignment;
        ArrayList children = this.b;
        // The new list is presized from the child count via wj0.d, and the child copies are added
        // in their original order.
        ArrayList copies = new ArrayList(wj0.d(children, 10));
        int size = children.size();
        for (int i = 0; i < size; i++) {
            copies.add(((cd1) children.get(i)).a());
        }
        emittableRow.b.addAll(copies);
        return emittableRow;
    }

    @Override
    public final ty1 b() {
        return this.modifier;
    }

    @Override
    public final void c(ty1 modifier) {
        this.modifier = modifier;
    }

    @Override
    public final String toString() {
        // The alignments are rendered through w6.b and y6.b, and the children through d(), between
        // brackets on their own lines.
        return "EmittableRow(modifier=" + this.modifier + ", horizontalAlignment=" + w6.b(this.horizontalAlignment) + ", verticalAlignment=" + y6.b(this.verticalAlignment) + ", children=[\n" + d() + "\n])";
    }
}
