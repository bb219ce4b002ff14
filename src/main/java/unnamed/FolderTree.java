package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The folders of a library arranged by parent. */
public final class FolderTree {
    /**
     * Sub-folders by parent id, each list in the order of the folder list. Top-level folders and a
     * folder naming itself as parent are under no key.
     */
    public final Map<String, List<Folder>> children;

    public FolderTree(List<Folder> folders) {
        LinkedHashMap<String, List<Folder>> byParent = new LinkedHashMap<>();
        for (Folder folder : folders) {
            String parentId = folder.parentId;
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
    }
}
