package unnamed;

import java.util.Locale;

/** Which notes story of a Word binary document is read: 18 for footnotes, 19 for endnotes. */
public final class StoryKind {
    public final int kind;

    public StoryKind(int kind) {
        if (kind != 18 && kind != 19) {
            throw new IllegalArgumentException("no story of kind " + kind);
        }
        this.kind = kind;
    }

    public boolean isEndnote() {
        return kind == 19;
    }

    /** The label of note [number] (from 1): Arabic for footnotes, lower-case Roman for endnotes. */
    public String label(int number) {
        return isEndnote() ? NumberingTable.roman(number).toLowerCase(Locale.ROOT) : Integer.toString(number);
    }
}
