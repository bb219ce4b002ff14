// Stand-in for androidx.compose.ui.graphics.vector.PathBuilder under its minified name: the nodes
// of one path of an icon, in the icon's viewport. Each method hands on to the real builder.
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

/** The nodes of one path. */
public final class mg0 {

    private final PathBuilder path = new PathBuilder();

    /** The live list of the path's nodes. */
    public final List<PathNode> h = path.getNodes();

    /** The int is the $default mask of the real constructor and is not used. */
    public mg0(int mask) {
    }

    /** close: ends the current figure. */
    public void c() {
        path.close();
    }

    /** curveTo. */
    public void d(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    /** curveToRelative. */
    public void e(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** lineTo. */
    public void j(float x, float y) {
        path.lineTo(x, y);
    }

    /** lineToRelative. */
    public void k(float dx, float dy) {
        path.lineToRelative(dx, dy);
    }

    /** moveTo. */
    public void l(float x, float y) {
        path.moveTo(x, y);
    }

    /** moveToRelative. */
    public void m(float dx, float dy) {
        path.moveToRelative(dx, dy);
    }

    /** reflectiveCurveTo. */
    public void n(float x1, float y1, float x2, float y2) {
        path.reflectiveCurveTo(x1, y1, x2, y2);
    }

    /** reflectiveCurveToRelative. */
    public void o(float dx1, float dy1, float dx2, float dy2) {
        path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    /** verticalLineToRelative. */
    public void q(float dy) {
        path.verticalLineToRelative(dy);
    }
}
