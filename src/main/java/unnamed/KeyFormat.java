package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

/** Reads the parts of an own key's endpoint. */
public final class KeyFormat {
    private KeyFormat() {
    }

    /** The host that endpoint names, lowercase; empty when it names none. */
    public static String hostOf(String endpoint) {
        if (endpoint == null) {
            return "";
        }
        String text = endpoint.trim();
        if (!text.contains("://")) {
            text = "https://" + text;
        }
        try {
            String host = new URI(text).getHost();
            return host == null ? "" : host.toLowerCase(java.util.Locale.ROOT);
        } catch (URISyntaxException e) {
            return "";
        }
    }
}
