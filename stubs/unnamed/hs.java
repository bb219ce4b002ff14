// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical under its minified name: it
// holds the app's VerticalArrangement.
package unnamed;

/** A column's vertical arrangement. */
public final class hs {
    final VerticalArrangement arrangement;

    public hs(VerticalArrangement arrangement) {
        this.arrangement = arrangement;
    }
}
