package unnamed;

import java.util.Locale;

/** Tells bundle attachments (ZIP archives holding a paper's PDF or its page images) from plain files. */
public final class BundleDetector {
    private BundleDetector() {
    }

    /** True for a ZIP archive, by MIME type or by a .zip file name. */
    public static boolean isBundle(RemoteAttachment attachment) {
        String mimeType = attachment.mimeType;
        if (mimeType != null) {
            String type = mimeType.toLowerCase(Locale.ROOT);
            if (type.equals("application/zip") || type.equals("application/x-zip-compressed")) {
                return true;
            }
        }
        String fileName = attachment.fileName;
        return fileName != null && fileName.toLowerCase(Locale.ROOT).endsWith(".zip");
    }
}
