// Stand-in for androidx.compose.ui.layout.MeasurePolicy under a minified name, as Box's policy is
// typed; BoxPolicy is one.
package unnamed;

/** A box's measure policy. */
public interface be3 {
}
