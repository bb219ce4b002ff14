package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Saves named selections: each name keeps the joined values chosen for it. store holds the values
 * being chosen, by field; error tells why the last submit was refused, or is null.
 */
public final class SelectionController {
    /** Names that a saved selection may not take: the built-in selection of everything. */
    public static final Set<String> RESERVED_KEYS = Collections.singleton("all");

    public final Map<String, String> store = new LinkedHashMap<>();
    private final Map<String, String> savedSelections = new LinkedHashMap<>();
    /** The saved selections, by name; a new map after each save. */
    public final MutableStateBox saved = StateFactory.create(Collections.emptyMap());
    public final MutableStateBox error = StateFactory.create(null);

    /** Clears the refusal of the last submit. */
    public void reset() {
        this.error.setValue(null);
    }

    /** Saves values under name; a blank or reserved name is refused and nothing is saved. */
    public void submit(String name, String values) {
        String key = name.trim();
        if (key.isEmpty() || RESERVED_KEYS.contains(key.toLowerCase(java.util.Locale.ROOT))) {
            this.error.setValue(key.isEmpty() ? "empty name" : "reserved name");
            return;
        }
        this.savedSelections.put(key, values);
        this.saved.setValue(Collections.unmodifiableMap(new LinkedHashMap<>(this.savedSelections)));
    }
}
