// Stands in for the base class, under its minified name, of the logging-backend providers inside
// Google Play services' client libraries (their shared no-op one is NoOpProvider). No registry
// serves it as a library of its own; nothing calls a member of it.
package unnamed;

/** A provider of a logging backend; subclasses name themselves through toString. */
public abstract class yy7 {
}
