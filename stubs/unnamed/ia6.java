// Stands in for a library type under its minified name ia6; the code only casts a lambda's
// argument to it, so it has no members.
package unnamed;

/** The argument type of a lambda that does nothing with it. */
public interface ia6 {
}
