package unnamed;

import java.util.ArrayList;

/** The document's named destinations (e) and link annotations (f). */
public final class DocumentLinks {
    public final ArrayList e;
    public final ArrayList f;

    public DocumentLinks(ArrayList e, ArrayList f) {
        this.e = e;
        this.f = f;
    }
}
