/*
 * Holds a page's draw function together with its list of annotations, both stored as given.
 */
package unnamed;

import java.util.List;

// Class: PageAnnotations
public final class PageAnnotations {
    public final DrawFunction page;
    public final List annotations;

    public PageAnnotations(DrawFunction page, List annotations) {
        this.page = page;
        this.annotations = annotations;
    }
}
