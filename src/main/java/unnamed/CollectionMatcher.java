package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The drawer's view of the collections of a library scope: how many there are, the top-level
 * ones, which folders are unfolded, and which collections the list shows for a filter text.
 */
public final class CollectionMatcher {
    public final int collectionCount;
    /** The top-level folders as rows of depth 0. */
    public final ArrayList<CollectionRow> pinnedItems = new ArrayList<>();
    /** The sub-folders of each folder that has some and is not folded, by folder id. */
    public final Map<String, List<Folder>> expanded = new LinkedHashMap<>();
    private final Map<String, Folder> byId = new HashMap<>();

    /** folded holds the ids of the folded folders. */
    public CollectionMatcher(List<Folder> folders, FolderTree tree, Set<String> folded) {
        collectionCount = folders.size();
        for (Folder folder : folders) {
            byId.put(folder.id, folder);
        }
        for (Folder root : tree.roots) {
            pinnedItems.add(new CollectionRow(root.id, 0, root.name == null ? "" : root.name));
        }
        for (Map.Entry<String, List<Folder>> entry : tree.children.entrySet()) {
            if (!folded.contains(entry.getKey())) {
                expanded.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The collections to list, in the order of folders. A blank query lists the folders whose
     * enclosing folders are all unfolded; otherwise every folder whose name holds the query,
     * ignoring case.
     */
    public ArrayList<Collection2> filter(List<Folder> folders, String query) {
        ArrayList<Collection2> shown = new ArrayList<>();
        String needle = query.trim().toLowerCase(Locale.ROOT);
        for (Folder folder : folders) {
            boolean matches = needle.isEmpty()
                    ? unfoldedAbove(folder)
                    : folder.name != null && folder.name.toLowerCase(Locale.ROOT).contains(needle);
            if (matches) {
                shown.add(new Collection2(folder));
            }
        }
        return shown;
    }

    /** Whether every folder enclosing folder is unfolded; a parent cycle stops the walk. */
    private boolean unfoldedAbove(Folder folder) {
        Folder current = folder;
        for (int steps = 0; steps < byId.size(); steps++) {
            String parentId = current.parentId;
            Folder parent = parentId == null || parentId.equals(current.id) ? null : byId.get(parentId);
            if (parent == null) {
                return true;
            }
            if (!expanded.containsKey(parent.id)) {
                return false;
            }
            current = parent;
        }
        return true;
    }
}
