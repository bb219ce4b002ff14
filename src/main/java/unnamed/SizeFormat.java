package unnamed;

import android.content.Context;
import android.text.format.Formatter;

/** Sizes of downloads as the user reads them, such as "1.2 GB". */
public final class SizeFormat {
    private SizeFormat() {
    }

    /** The size in bytes in the short form of the context's locale. */
    public static String format(Context context, long bytes) {
        return Formatter.formatShortFileSize(context, bytes);
    }
}
