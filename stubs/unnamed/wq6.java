// Stands in, under its minified name, for the value type of a later ui's text composition range
// property; no member of it is read.
package unnamed;

/** A text composition range value. */
public final class wq6 {
}
