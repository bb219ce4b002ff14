// Stands in for okhttp3.MediaType.Companion's type/subtype pattern.
package unnamed;

/** The pattern of a media type's type/subtype part. */
public final class MediaTypeConstants {
    public static final MediaTypeRegex pattern =
            new MediaTypeRegex("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    private MediaTypeConstants() {
    }
}
