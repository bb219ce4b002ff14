/*
 * A string-values map whose text form is "Headers " followed by its entries; case handling is left
 * to the superclass.
 */
package unnamed;

import java.util.Map;

public final class HeadersMap extends StringValuesMap implements HeadersView {
    @Override
    public final String toString() {
        return "Headers " + entries();
    }

    public HeadersMap(Map map, boolean caseInsensitive) {
        super(map, caseInsensitive);
    }
}
