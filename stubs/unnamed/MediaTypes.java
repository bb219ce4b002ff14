// Stands in for okhttp3.MediaType's parser under a made-up name.
package unnamed;

import okhttp3.MediaType;

/** Media types as the code makes them. */
public final class MediaTypes {
    private MediaTypes() {
    }

    /** The media type of text such as "text/xml; charset=utf-8". */
    public static MediaType parse(String text) {
        return MediaType.get(text);
    }
}
