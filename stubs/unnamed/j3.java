// Stand-in for the bounds provider of Compose's bring-into-view requests (a () -> Rect?) under its
// minified name: the part of a child to bring into view, or null for the whole child.
package unnamed;

import kotlin.jvm.functions.Function0;

/** Gives the rectangle to bring into view, in the child's coordinates. */
public interface j3 extends Function0<tf5> {
}
