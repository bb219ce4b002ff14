// Stand-in for Ktor's io.ktor.util.StringValuesImpl under a made-up name: a map of names to value
// lists with optional case-insensitive lookup, the base of the app's header and parameter maps.
package unnamed;

import io.ktor.util.StringValuesImpl;
import java.util.List;
import java.util.Map;

/** Ktor's StringValuesImpl taking (values, caseInsensitive) in the order the app's callers pass them. */
public class StringValuesMap extends StringValuesImpl {
    public StringValuesMap(Map<String, ? extends List<String>> values, boolean caseInsensitive) {
        super(caseInsensitive, values);
    }
}
