package unnamed;

/**
 * Told when a holder is reset; payload is what the holder carried, or null.
 */
public interface ResetListener {
    void onReset(Object payload);
}
