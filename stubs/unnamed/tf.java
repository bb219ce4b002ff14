// Stands in, under its minified name, for the attach-state listener that a compose view's
// disposal strategy installs on the view; it is the real View.OnAttachStateChangeListener.
package unnamed;

import android.view.View;

/** Told when the view it is installed on is attached to or detached from a window. */
public interface tf extends View.OnAttachStateChangeListener {
}
