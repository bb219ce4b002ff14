package unnamed;

/** One of the variants a citation entry is formatted in, told apart by kind (0 to 3). */
public final class Variant {
    public final int kind;

    public Variant(int kind) {
        this.kind = kind;
    }
}
