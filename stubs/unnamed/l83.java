// Stands in for Compose UI's LookaheadCapablePlaceable (internal to the library) under its minified
// name, as far as its ruler tracking goes: t holds one j83 per ruler read, made on first use.
package unnamed;

/** A placeable that tracks the rulers read while placing. */
public class l83 {
    /** The tracked rulers, f42 to j83; null until the first ruler is read. */
    public io3 t;
}
