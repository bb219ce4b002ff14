/*
 * Gives the source picker a fixed order for its folders, with the case-insensitive name comparison
 * deciding first and the id settling ties.
 */
package unnamed;

import java.util.Comparator;

/** Orders folders for the source picker. Kind 0: by name, ignoring case, then by id. */
public final class FolderComparator implements Comparator<Object> {
    public final int kind;

    public FolderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Every kind value takes the same path, because default shares case 0's body.
        switch (kind) {
            case 0:
            default: {
                Folder first = (Folder) a;
                Folder second = (Folder) b;
                // A null name counts as "", so unnamed folders sort before named ones.
                String firstName = first.name == null ? "" : first.name;
                String secondName = second.name == null ? "" : second.name;
                int byName = firstName.compareToIgnoreCase(secondName);
                // For example, "Notes" and "notes" tie on name, so their ids decide the order;
                // String.valueOf turns a null id into the text "null".
                return byName != 0 ? byName : String.valueOf(first.id).compareTo(String.valueOf(second.id));
            }
        }
    }
}
