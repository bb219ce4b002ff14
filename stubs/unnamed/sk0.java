// Stand-in for androidx.compose.ui.layout.MeasurePolicy under a minified name, as Column's policy
// is typed; ColumnPolicy is one.
package unnamed;

/** A column's measure policy. */
public interface sk0 {
}
