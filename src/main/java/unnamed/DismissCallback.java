package unnamed;

/** Told that a shown item was dismissed: the result code and whether the item stays pending. */
public interface DismissCallback {
    void invoke(int resultCode, boolean persistent);
}
