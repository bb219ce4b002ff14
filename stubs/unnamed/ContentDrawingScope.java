// Stand-in for androidx.compose.ui.graphics.drawscope.ContentDrawScope under a made-up name: a
// wrapper of the real scope of a drawWithContent block, which draws the content and around it.
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

/** The draw scope of a block that draws around its content. */
public final class ContentDrawingScope {
    /** The scope Compose hands the block. */
    public final ContentDrawScope scope;

    public ContentDrawingScope(ContentDrawScope scope) {
        this.scope = scope;
    }
}
