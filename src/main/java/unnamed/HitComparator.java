/*
 * Orders InkAnnotation objects by ascending page, and by id's compareTo when the pages are equal.
 */
package unnamed;

import java.util.Comparator;

/** Orders annotations by page, then by id. */
public final class HitComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        // Any argument that is not an InkAnnotation throws ClassCastException here.
        InkAnnotation x = (InkAnnotation) a;
        InkAnnotation y = (InkAnnotation) b;
        int byPage = Integer.compare(x.page, y.page);
        return byPage != 0 ? byPage : x.id.compareTo(y.id);
    }
}
