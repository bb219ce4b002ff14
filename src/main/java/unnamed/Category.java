package unnamed;

/** A named category with its flag bits. */
public final class Category {
    /** The origin of a document request made from a paper's card in the library. */
    public static final Category PAPER_CARD = new Category("PAPER_CARD", 0);

    public final String name;
    public final int value;

    public Category(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
