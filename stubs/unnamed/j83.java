// Stands in for the ruler-tracking entry of Compose UI's LookaheadCapablePlaceable (internal to the
// library) under its minified name: h says whether the ruler's value was read since it was reset.
package unnamed;

/** The tracking of one ruler by one placeable. */
public final class j83 {
    public final l83 owner;
    public boolean h;

    public j83(l83 owner) {
        this.owner = owner;
    }
}
