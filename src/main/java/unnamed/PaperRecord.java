package unnamed;

import java.io.File;

/** One synced paper on this device: its cached PDF, its annotation sidecar, its server ids and title. */
public final class PaperRecord {
    public final File pdf;
    public final File sidecar;
    public final String fileId;
    /** The document the file belongs to; null when unknown. */
    public final String documentId;
    /** The document's title; null when none was stored. */
    public final String title;
    /** The file's content hash when it was fetched; null when unknown. */
    public final String fileHash;

    public PaperRecord(File pdf, File sidecar, String fileId, String documentId, String title, String fileHash) {
        this.pdf = pdf;
        this.sidecar = sidecar;
        this.fileId = fileId;
        this.documentId = documentId;
        this.title = title;
        this.fileHash = fileHash;
    }
}
