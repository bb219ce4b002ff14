package unnamed;

/** An entry shown by its text, or by its label when the text is blank. */
public final class ItemData {
    /** The entry's text. */
    public final String text;
    /** What stands for the entry when its text is blank. */
    public final String label;

    public ItemData(String text, String label) {
        text.getClass();
        label.getClass();
        this.text = text;
        this.label = label;
    }
}
