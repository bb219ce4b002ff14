package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The library drawer's collection filter: its text, and the folders in the order the list shows them. */
public final class CollectionFilter {
    /** The filter text; "" shows every collection. */
    public final MutableState2 queryState = StateFactory.newState("");

    /** The folders of tree, each followed by its sub-folders, depth-first from the top-level ones. */
    public List<Folder> apply(FolderTree tree) {
        ArrayList<Folder> ordered = new ArrayList<>();
        HashSet<String> added = new HashSet<>();
        for (Folder root : tree.roots) {
            addWithChildren(tree, root, added, ordered);
        }
        return ordered;
    }

    /** Appends folder and its sub-folders; a folder already placed is skipped, so a cycle ends. */
    private static void addWithChildren(FolderTree tree, Folder folder, Set<String> added, List<Folder> ordered) {
        if (!added.add(folder.id)) {
            return;
        }
        ordered.add(folder);
        List<Folder> children = tree.children.get(folder.id);
        if (children != null) {
            for (Folder child : children) {
                addWithChildren(tree, child, added, ordered);
            }
        }
    }
}
