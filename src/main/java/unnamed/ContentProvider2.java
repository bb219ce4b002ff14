package unnamed;

import java.util.List;

/** Answers item requests from the resolver it holds. */
public final class ContentProvider2 {
    public final ItemResolver store;

    public ContentProvider2(ItemResolver store) {
        this.store = store;
    }

    /** Picks the items of a folder out of a list of items. */
    public interface ItemResolver {
        Object resolve(String folderId, List items);
    }
}
