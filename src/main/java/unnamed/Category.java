package unnamed;

/** A named category with its flag bits. */
public final class Category {
    public final String name;
    public final int value;

    public Category(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
