package unnamed;

/**
 * One in-use entry of a PDF cross-reference table: where an object starts in the file, its object
 * number, and where it ends (the start of the object that follows it in the file).
 */
public final class TimestampedItem {
    /** Byte offset of the object in the file. */
    public final long offset;
    /** The object's number. */
    public final int objNum;
    /** Byte offset where the object ends; set once the entries are in file order. */
    public long end;

    public TimestampedItem(long offset, int objNum) {
        this.offset = offset;
        this.objNum = objNum;
    }
}
