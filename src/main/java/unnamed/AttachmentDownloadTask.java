package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.Continuation;

/** Downloads attachments through an AttachmentStore. */
public final class AttachmentDownloadTask implements FileDownloader {
    private final AttachmentStore store;
    /** The variant number the caller passes. */
    public final int kind;

    /** completion is not used: the download runs as a plain call on the caller's thread. */
    public AttachmentDownloadTask(AttachmentStore store, Continuation<?> completion, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void download(String fileId, File target) throws IOException {
        this.store.download(fileId, target);
    }
}
