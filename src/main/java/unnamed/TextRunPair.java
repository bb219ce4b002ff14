package unnamed;

/** Two runs shown one after the other: a quote and the note that follows it. */
public final class TextRunPair {
    public final TextRun first;
    public final TextRun second;

    public TextRunPair(TextRun first, TextRun second) {
        this.first = first;
        this.second = second;
    }
}
