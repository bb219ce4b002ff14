package unnamed;

import java.io.File;

import kotlin.Unit;

/**
 * What runs once the reader has taken a document request made from the library. Kind 0 closes the
 * library's sheet the request came from and deletes the card's temporary copy at path, if any.
 */
public final class ModelItemJobTracker implements nv1 {
    public final LibraryViewModel model;
    public final String path;
    public final int kind;

    public ModelItemJobTracker(LibraryViewModel model, String path, int kind) {
        this.model = model;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        model.showSheet(null);
        if (path != null) {
            new File(path).delete();
        }
        return Unit.INSTANCE;
    }
}
