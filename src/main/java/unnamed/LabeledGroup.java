package unnamed;

import java.util.List;

/** A titled group of index entries, named by their ids in the document's EntryIndex. */
public final class LabeledGroup {
    public final String title;
    /** The ids (Integers) of the group's entries. */
    public final List entryIds;

    public LabeledGroup(String title, List entryIds) {
        this.title = title;
        this.entryIds = entryIds;
    }
}
