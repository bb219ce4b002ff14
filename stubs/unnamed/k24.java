// Stand-in for androidx.compose.foundation.gestures.Orientation under a minified name; served()
// gives the served value.
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

/** The axis a scroll or drag runs along. */
public enum k24 {
    Vertical,
    Horizontal;

    /** The served Orientation of the same name. */
    public Orientation served() {
        return this == Vertical ? Orientation.Vertical : Orientation.Horizontal;
    }
}
