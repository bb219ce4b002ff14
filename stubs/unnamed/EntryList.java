// Stand-in for kotlin.enums.EnumEntries (an enum's entries list) under a made-up name, made from the
// enum's values() in declared order.
package unnamed;

import java.util.AbstractList;

/** The constants of an enum as an immutable list. */
public final class EntryList extends AbstractList<Object> {
    private final Object[] entries;

    public EntryList(Object[] entries) {
        this.entries = entries.clone();
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
