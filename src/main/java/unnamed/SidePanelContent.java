package unnamed;

/** A side panel that a caller gives the second reader screen: its content. */
public final class SidePanelContent {
    public final um0 content;

    public SidePanelContent(um0 content) {
        this.content = content;
    }
}
