package unnamed;

/** The strip of margin items beside the reader's page; the margin strip view holds one. */
public final class MarginStrip {
}
