// Stand-in for androidx.compose.ui.graphics.PathFillType's companion under its minified name. The
// fill type is a value class whose getters Java cannot name, so its packed int stands here.
package unnamed;

/** Path fill types. */
public final class dc7 {

    /** PathFillType.NonZero: the packed value of the default fill type. */
    public static final int a = 0;

    private dc7() {
    }
}
