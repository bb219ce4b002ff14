package unnamed;

import java.util.Map;

/** A new annotation payload (UTF-8 JSON) and the layout groups it gives, by group id (Long). */
public final class AnnotationPayload {
    public final byte[] bytes;
    public final Map groups;

    public AnnotationPayload(byte[] bytes, Map groups) {
        this.bytes = bytes;
        this.groups = groups;
    }
}
