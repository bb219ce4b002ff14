package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Data for telling which edition of the app family a build is. An edition identifier is normalised
 * with resolve, hashed with SHA-256, and the lower-case hex digest is looked up among the values of
 * digestsByEdition; the key it is found under names the edition.
 */
public final class EditionCheck {
    /**
     * Edition name to the hex SHA-256 of its identifier (UTF-8). The "mendeley" edition's
     * identifier is its application id, com.bradania.mendeley.
     */
    public static final Map<String, String> digestsByEdition;

    static {
        LinkedHashMap<String, String> digests = new LinkedHashMap<>();
        digests.put("mendeley", "d97648d1185e6b8a78bf9a304338525efa3d981743d06c69841be280829d857b");
        digestsByEdition = Collections.unmodifiableMap(digests);
    }

    private EditionCheck() {
    }

    /**
     * The identifier in the form that is hashed: surrounding whitespace removed. An empty result
     * means the build names no edition.
     */
    public static String resolve(String identifier) {
        return identifier.trim();
    }
}
