// Stands in, under a made-up name, for the receiver of Compose's lambda that works out the window
// size of the view that hosts a composition.
package unnamed;

import android.view.View;

/** The view whose window is measured. */
public final class ScreenSizeSource {
    public final View view;

    public ScreenSizeSource(View view) {
        this.view = view;
    }
}
