// Stands in for Compose UI's Modifier.Node (androidx.compose.ui.Modifier.Node) under a minified
// name: the base of modifier nodes attached to the layout tree.
package unnamed;

import androidx.compose.ui.Modifier;

/** A modifier node; it is the library's Modifier.Node. */
public abstract class wk3 extends Modifier.Node {
}
