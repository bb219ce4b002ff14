// Stands in for okhttp3.Headers' name check and unvalidated add, which OkHttp keeps internal.
package unnamed;

import okhttp3.Headers;

/** Header list helpers on OkHttp's Headers. */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    public static Headers.Builder newBuilder(Headers headers) {
        return headers.newBuilder();
    }

    /** Throws IllegalArgumentException for an empty name or one with a character outside '!'..'~'. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= '\u007f') {
                throw new IllegalArgumentException("Unexpected char in header name: " + name);
            }
        }
    }

    /** Adds the header without checking the value's characters. */
    public static void addUnvalidated(Headers.Builder builder, String name, String value) {
        builder.addUnsafeNonAscii(name, value);
    }

    public static Headers build(Headers.Builder builder) {
        return builder.build();
    }
}
