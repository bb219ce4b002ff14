package unnamed;

/** One pointer sample of a drag over a page block: where the pointer is, as a packed Offset. */
public final class InputSample {
    /** x in the high 32 bits, y in the low 32 bits, each a float's bits. */
    public final long position;

    public InputSample(long position) {
        this.position = position;
    }
}
