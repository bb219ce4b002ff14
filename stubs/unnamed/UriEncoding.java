// Stand-in for android.net.Uri.encode(String, String): percent-encoding of one URI component.
package unnamed;

import android.net.Uri;

public final class UriEncoding {
    private UriEncoding() {
    }

    /** Percent-encodes {@code value}, leaving letters, digits and the characters in {@code allow} as they are. */
    public static String encode(String value, String allow) {
        return Uri.encode(value, allow);
    }
}
