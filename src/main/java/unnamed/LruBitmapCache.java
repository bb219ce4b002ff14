package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The text blocks of a document by page, loaded through a page loader and kept for the most
 * recently used pages only.
 */
public final class LruBitmapCache {
    /** How many pages' blocks are kept. */
    public static final int MAX_PAGES = 16;

    /** Loads the blocks that lie on a 1-based page. */
    public final Function1<Integer, List<AnchorBlock>> loader;
    private final LinkedHashMap<Integer, List<AnchorBlock>> pages = new LinkedHashMap<Integer, List<AnchorBlock>>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, List<AnchorBlock>> eldest) {
            return size() > MAX_PAGES;
        }
    };

    public LruBitmapCache(Function1<Integer, List<AnchorBlock>> loader) {
        this.loader = loader;
    }

    /** The blocks on any of the given pages, each once, in page order as given. */
    public synchronized List<AnchorBlock> blocksForPages(List<Integer> pageNumbers) {
        LinkedHashSet<AnchorBlock> blocks = new LinkedHashSet<>();
        for (Integer page : new LinkedHashSet<>(pageNumbers)) {
            List<AnchorBlock> onPage = this.pages.get(page);
            if (onPage == null) {
                onPage = this.loader.invoke(page);
                this.pages.put(page, onPage);
            }
            blocks.addAll(onPage);
        }
        return new ArrayList<>(blocks);
    }
}
