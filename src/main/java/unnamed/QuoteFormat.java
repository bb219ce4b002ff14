package unnamed;

/** The forms a quote is copied in, in the order DefaultAuthSettings.formatQuote branches on. */
public enum QuoteFormat {
    HTML,
    MARKDOWN,
    LATEX
}
