package unnamed;

/** A list the user pages through; positionKey names the position now shown. */
public interface ItemList {
    int positionKey();
}
