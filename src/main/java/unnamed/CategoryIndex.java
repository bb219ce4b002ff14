package unnamed;

import java.util.List;
import java.util.Map;

/** Categories: the top-level ones, and the others grouped under a key. */
public final class CategoryIndex {
    /** Separates the parts of a category's name. */
    public static final TextPattern SEPARATOR = new TextPattern("/");

    public final List categories;
    public final Map categoryMap;

    public CategoryIndex(List categories, Map categoryMap) {
        this.categories = categories;
        this.categoryMap = categoryMap;
    }
}
