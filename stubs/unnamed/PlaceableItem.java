// Stands in for a lazy layout's measured item under a made-up name: an item that places itself.
package unnamed;

/** A measured item that places itself at its own position. */
public interface PlaceableItem {
    void placeIn(LayoutMeasurer scope);
}
