package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The folders of a library arranged by parent. */
public final class FolderTree {
    /**
     * Sub-folders by parent id, each list in the order of the folder list. Top-level folders and a
     * folder naming itself as parent are under no key.
     */
    public final Map<String, List<Folder>> children;
    /** The folders whose parent is none, themselves or not in the list, in list order. */
    public final List<Folder> roots;

    public FolderTree(List<Folder> folders) {
        LinkedHashMap<String, List<Folder>> byParent = new LinkedHashMap<>();
        HashSet<String> ids = new HashSet<>();
        for (Folder folder : folders) {
            ids.add(folder.id);
        }
        ArrayList<Folder> top = new ArrayList<>();
        for (Folder folder : folders) {
            String parentId = folder.parentId;
            if (parentId == null || parentId.equals(folder.id) || !ids.contains(parentId)) {
                top.add(folder);
            }
            if (parentId == null || parentId.equals(folder.id)) {
                continue;
            }
            List<Folder> list = byParent.get(parentId);
            if (list == null) {
                list = new ArrayList<>();
                byParent.put(parentId, list);
            }
            list.add(folder);
        }
        children = Collections.unmodifiableMap(byParent);
        roots = Collections.unmodifiableList(top);
    }

    /**
     * Appends the folders under parentId to rows, each followed by its own sub-folders one level
     * deeper, in the order of byParent's lists. added takes every id placed; a folder already in it
     * is skipped, so a parent cycle ends.
     */
    public static void flatten(Map byParent, Set added, List rows, String parentId, int depth) {
        List children = (List) byParent.get(parentId);
        if (children == null) {
            return;
        }
        for (Object item : children) {
            Folder folder = (Folder) item;
            if (added.add(folder.id)) {
                rows.add(new FolderRow(folder.id, depth, folder.name));
                flatten(byParent, added, rows, folder.id, depth + 1);
            }
        }
    }
}
