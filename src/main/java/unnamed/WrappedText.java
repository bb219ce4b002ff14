package unnamed;

import java.util.List;

/** Translated text split over the source's segments: one line per segment, and what did not fit. */
public final class WrappedText {
    /** Text left over after the last segment, trimmed. */
    public final String rest;
    /** One line per segment, in segment order; "" for a segment given none. */
    public final List lines;

    public WrappedText(String rest, List lines) {
        this.rest = rest;
        this.lines = lines;
    }
}
