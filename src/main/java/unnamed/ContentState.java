package unnamed;

/** What ComposableRunner shows: a line of text. */
public final class ContentState {
    public final String text;

    public ContentState(String text) {
        this.text = text;
    }
}
