package unnamed;

/**
 * A node of the reading view's text that stands beside its source blocks: its own text, how that
 * text lines up with its source, the blocks the source is built from, and how the source was put
 * together from them (null when the source is one block, or its blocks whole).
 */
public final class TextNode {
    public final String text;
    public final PageTextInfo textInfo;
    public final NodeLine line;
    public final SourceMap segments;

    public TextNode(String text, PageTextInfo textInfo, NodeLine line, SourceMap segments) {
        this.text = text;
        this.textInfo = textInfo;
        this.line = line;
        this.segments = segments;
    }
}
