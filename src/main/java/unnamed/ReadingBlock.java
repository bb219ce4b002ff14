package unnamed;

/** One block of reading mode, made from a block of the document's layout. */
public final class ReadingBlock {
    /** The block's id in reading mode. */
    public final String id;
    /** The block's kind, such as "paragraph" or "heading". */
    public final String kind;
    /** The page the block comes from. */
    public final int sourcePage;
    /** The id of the layout block it comes from. */
    public final String sourceBlockID;
    /** The block's text, or null for a block without text. */
    public final String text;
    /** The caption of a figure or table block, or null. */
    public final String captionText;
    /** The number of an equation block, or null. */
    public final String equationNumber;
    /** True when the block's text goes on in the next block. */
    public final boolean continuesIntoNext;

    public ReadingBlock(String id, String kind, int sourcePage, String sourceBlockID, String text, String captionText,
            String equationNumber, boolean continuesIntoNext) {
        this.id = id;
        this.kind = kind;
        this.sourcePage = sourcePage;
        this.sourceBlockID = sourceBlockID;
        this.text = text;
        this.captionText = captionText;
        this.equationNumber = equationNumber;
        this.continuesIntoNext = continuesIntoNext;
    }
}
