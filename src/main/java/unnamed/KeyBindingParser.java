package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the stored "keyBindings" preference. The value is a comma-separated list of
 * COMMAND=chord entries, a chord being modifiers and one key joined by "+", for example
 * "NEXT_PAGE=J,FIND=ctrl+shift+F".
 */
public abstract class KeyBindingParser {
    /** Modifier names in the order a normalised chord lists them. */
    private static final String[] MODIFIERS = {"ctrl", "alt", "shift", "meta"};

    /**
     * Parses a stored value. Null or blank gives KeyBindings.DEFAULT. An entry without "=", with
     * an empty command, or whose chord does not have exactly one key is dropped, so the rest
     * still apply; a command listed twice keeps its last chord.
     */
    public static KeyBindings parse(String stored) {
        if (stored == null || stored.trim().isEmpty()) {
            return KeyBindings.DEFAULT;
        }
        Map<String, String> bindings = new LinkedHashMap<>();
        for (String entry : stored.split(",")) {
            int eq = entry.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String command = entry.substring(0, eq).trim();
            String chord = normalizeChord(entry.substring(eq + 1));
            if (command.isEmpty() || chord == null) {
                continue;
            }
            bindings.remove(command);
            bindings.put(command, chord);
        }
        return bindings.isEmpty() ? KeyBindings.DEFAULT : new KeyBindings(bindings);
    }

    /**
     * Writes a chord as its modifiers in the fixed order ctrl, alt, shift, meta (lowercase) and
     * then the key in capitals: " Shift + ctrl+f" gives "ctrl+shift+F". Null when the chord has
     * no key or more than one.
     */
    private static String normalizeChord(String chord) {
        boolean[] held = new boolean[MODIFIERS.length];
        String key = null;
        for (String part : chord.split("\\+")) {
            String token = part.trim();
            if (token.isEmpty()) {
                continue;
            }
            int modifier = modifierIndex(token.toLowerCase(Locale.ROOT));
            if (modifier >= 0) {
                held[modifier] = true;
            } else if (key == null) {
                key = token.toUpperCase(Locale.ROOT);
            } else {
                return null;
            }
        }
        if (key == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < MODIFIERS.length; i++) {
            if (held[i]) {
                out.append(MODIFIERS[i]).append('+');
            }
        }
        return out.append(key).toString();
    }

    /** Position in MODIFIERS of a lowercase modifier name or one of its aliases, or -1. */
    private static int modifierIndex(String name) {
        switch (name) {
            case "ctrl":
            case "control":
                return 0;
            case "alt":
            case "option":
                return 1;
            case "shift":
                return 2;
            case "meta":
            case "cmd":
            case "command":
                return 3;
            default:
                return -1;
        }
    }
}
