package unnamed;

/** A passage quoted from a paper: its text and the pages it is on, written through locator. */
public final class Quote {
    public final String text;
    public final QuoteLocator locator;
    public final String pages;

    public Quote(String text, QuoteLocator locator, String pages) {
        this.text = text;
        this.locator = locator;
        this.pages = pages;
    }

    /** The quote as plain text: the passage in quotation marks, then its location in brackets if any. */
    public String plainText() {
        String location = locator.format(pages);
        String quoted = "“" + text.trim() + "”";
        return location == null ? quoted : quoted + " (" + location + ")";
    }
}
