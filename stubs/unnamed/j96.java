// Stands in for Compose runtime's SlotReader (internal to the library) under its minified name: the
// reader a composer reads the slot table of the last composition through.
package unnamed;

/** A reader of a composition's slot table. */
public final class j96 {
}
