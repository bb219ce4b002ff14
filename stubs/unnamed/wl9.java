// Stand-in for androidx.compose.foundation.layout.WindowInsetsHolder under its minified name: b is
// current(), e the navigation bars, f the status bars.
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;

/** The window's insets. */
public final class wl9 {
    public final ac7 e;
    public final ac7 f;

    private wl9(WindowInsetsHolder holder) {
        this.e = new ac7(holder.getNavigationBars());
        this.f = new ac7(holder.getStatusBars());
    }

    /** The insets of the composition's window. */
    public static wl9 b(cx1 composer) {
        return new wl9(WindowInsetsHolder.Companion.current(composer.getComposer(), 0));
    }
}
