package unnamed;

/** Maps text offsets between the original and the transformed text (Compose's OffsetMapping). */
public interface IndexMapping {
    int toTransformed(int offset);

    int toOriginal(int offset);
}
