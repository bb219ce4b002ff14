package unnamed;

import java.util.Locale;

/**
 * Tells bundle attachments (a saved web page's HTML, which the reader renders to PDF) from plain
 * files.
 */
public final class BundleDetector {
    private BundleDetector() {
    }

    /** True for an HTML page, by MIME type or by its file name's extension. */
    public static boolean isBundle(RemoteAttachment attachment) {
        String mimeType = attachment.mimeType;
        if (mimeType != null) {
            String type = mimeType.toLowerCase(Locale.ROOT);
            if (type.equals("text/html") || type.equals("application/xhtml+xml")) {
                return true;
            }
        }
        String fileName = attachment.fileName;
        if (fileName == null) {
            return false;
        }
        String name = fileName.toLowerCase(Locale.ROOT);
        return name.endsWith(".html") || name.endsWith(".htm") || name.endsWith(".xhtml");
    }
}
