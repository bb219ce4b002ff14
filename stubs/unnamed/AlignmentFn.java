// Stand-in for androidx.compose.ui.Alignment.Horizontal under a second made-up name, the type a
// cross-axis alignment is built from.
package unnamed;

/** A horizontal alignment. */
public interface AlignmentFn extends AlignmentImpl {
}
