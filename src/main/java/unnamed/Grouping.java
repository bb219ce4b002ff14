package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** Folder subtrees: which folder ids lie at or below a given folder. */
public final class Grouping {
    /** The one instance. */
    public static final Grouping INSTANCE = new Grouping();

    private Grouping() {
    }

    /**
     * The id of folderId and of every folder below it, parents before children. A folder id that
     * is not among folders still gives itself.
     */
    public static Iterable<String> groupBy(String folderId, List<Folder> folders) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        ids.add(folderId);
        List<String> pending = new ArrayList<>();
        pending.add(folderId);
        // Breadth first; the set keeps a folder listed under two parents from being walked twice.
        for (int i = 0; i < pending.size(); i++) {
            String parent = pending.get(i);
            for (Folder folder : folders) {
                if (parent.equals(folder.parentId) && ids.add(folder.id)) {
                    pending.add(folder.id);
                }
            }
        }
        return ids;
    }

    /** A new empty list put in map under key. */
    public static List putNewList(Object key, Map map) {
        List list = new ArrayList();
        map.put(key, list);
        return list;
    }
}
