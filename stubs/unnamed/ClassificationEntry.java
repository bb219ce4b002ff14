// Stand-in for Compose's text-classification context menu item (foundation 1.8, absent from the
// served 1.7.5) under a made-up name: an entry offering an action of a TextClassification.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

/**
 * A classification entry: actionIndex below 0 stands for the classification's own action,
 * otherwise for that RemoteAction of getActions(); icon may be null.
 */
public final class ClassificationEntry implements MenuEntry {
    public final TextClassification classification;
    public final int actionIndex;
    public final Drawable icon;

    public ClassificationEntry(TextClassification classification, int actionIndex, Drawable icon) {
        this.classification = classification;
        this.actionIndex = actionIndex;
        this.icon = icon;
    }
}
