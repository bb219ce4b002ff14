// Stands in for androidx.compose.ui.layout.Placeable.PlacementScope under its minified name; it
// extends the real class and hands on to it.
package unnamed;

import androidx.compose.ui.layout.Placeable;

/** The scope in which a layout places its children. */
public abstract class cm4 extends Placeable.PlacementScope {
}
