// Stand-in for a material icon getter (androidx.compose.material.icons.filled.SearchKt) under a
// made-up name: the icon of the citation search card.
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Search icons. */
public final class SearchIcons {

    private SearchIcons() {
    }

    /** Icons.Filled.Search. */
    public static ImageVector citationSearch() {
        return SearchKt.getSearch(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Search, as the purchase screen's search row shows it. */
    public static BoxHost icon() {
        return new BoxHost(SearchKt.getSearch(Icons.Filled.INSTANCE));
    }
}
