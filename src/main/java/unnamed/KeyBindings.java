package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's keyboard shortcuts ("keyBindings"): for each reader command, by its name, the key
 * chord that runs it, such as "ctrl+shift+F". Commands not listed keep their built-in keys.
 */
public final class KeyBindings {
    /** No overrides: every command keeps its built-in keys. */
    public static final KeyBindings DEFAULT = new KeyBindings(new LinkedHashMap<>());

    /** Command name to chord, in stored order; read-only. */
    public final Map<String, String> bindings;

    public KeyBindings(Map<String, String> bindings) {
        this.bindings = Collections.unmodifiableMap(new LinkedHashMap<>(bindings));
    }
}
