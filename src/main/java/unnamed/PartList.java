package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the non-empty parts of a reference's closing list, to be joined into one TextRun. */
public final class PartList {
    /** The parts, as TextRun. */
    public final List<TextRun> items = new ArrayList<>();

    /** flags is the default-argument mask the callers pass; it is not read. */
    public PartList(int flags) {
    }

    /** Adds value as one part, in italics when italic; null or empty value adds nothing. */
    public static void add(PartList list, String value, boolean italic, int flags) {
        if (value != null && !value.isEmpty()) {
            list.items.add(new TextRun(flags, value, (flags & 2) == 0 && italic));
        }
    }

    /** The parts one after the other, separator between each two. */
    public static TextRun join(PartList list, String separator) {
        TextRun out = new TextRun();
        for (int i = 0; i < list.items.size(); i++) {
            out = (i > 0 ? out.append(separator) : out).concat(list.items.get(i));
        }
        return out;
    }
}
