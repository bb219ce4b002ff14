package unnamed;

/**
 * A text page's character data read straight from pdfium: its header, four floats per character
 * box, the page's transform, and the characters' reading order when it was asked for (else null).
 */
public final class TextPageSnapshot {
    public final PageTextData header;
    public final float[] boxes;
    public final float[] transform;
    public final int[] order;

    public TextPageSnapshot(PageTextData header, float[] boxes, float[] transform, int[] order) {
        this.header = header;
        this.boxes = boxes;
        this.transform = transform;
        this.order = order;
    }
}
