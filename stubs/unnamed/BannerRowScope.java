// Stand-in for androidx.compose.foundation.layout.BoxScope under a made-up name: the scope of the box
// that the reader's banners are laid in. It wraps the real scope that the box's content gets.
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Modifier;

/** The scope of the box around the reader's banners. */
public final class BannerRowScope {

    /** The real scope. */
    public final BoxScope scope;

    public BannerRowScope(BoxScope scope) {
        this.scope = scope;
    }

    /** BoxScope.align: places the element at alignment inside the box. */
    public UiModifier align(Modifier modifier, BiasPoint alignment) {
        return UiModifier.wrap(scope.align(UiModifier.unwrap(modifier), alignment.alignment));
    }
}
