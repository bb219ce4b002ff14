package unnamed;

import java.io.File;

/** A document's PDF on this device, and which server file it came from. */
public final class ResolvedPdf {
    /** The local PDF. */
    public final File file;
    /** The server's id of the attached file. */
    public final String remoteKey;
    /** The server file's content hash when known, else null. */
    public final String revision;
    /** The name to show for the PDF. */
    public final String displayName;
    /** True when the PDF was converted from a bundle attachment rather than fetched as a PDF. */
    public final boolean bundled;

    public ResolvedPdf(File file, String remoteKey, String revision, String displayName, boolean bundled) {
        this.file = file;
        this.remoteKey = remoteKey;
        this.revision = revision;
        this.displayName = displayName;
        this.bundled = bundled;
    }
}
