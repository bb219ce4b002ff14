// Stand-in for androidx.compose.ui.unit.Constraints, boxed, under its minified name: a layout's
// constraints as a layout lambda receives them, packed in a.
package unnamed

/** Boxed layout constraints. */
class vq0(@JvmField val a: Long)
