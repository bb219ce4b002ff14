package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The icon of an edit action and the text that describes it to accessibility services. */
public final class EditIcon {
    public final ImageVector vector;
    public final String description;

    public EditIcon(ImageVector vector, String description) {
        this.vector = vector;
        this.description = description;
    }
}
