// Stands in for okhttp3.MediaType.get(String).
package unnamed;

import okhttp3.MediaType;

/** Parses a media type such as "application/json". */
public final class MediaTypeParser {
    private MediaTypeParser() {
    }

    public static MediaType parse(String mediaType) {
        return MediaType.get(mediaType);
    }
}
