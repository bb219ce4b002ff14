package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.Continuation;

/** The handler registered for HandlerKey.DOWNLOAD: fetches through the downloader it was made for. */
public final class DownloadHandlerTask implements FileDownloader {
    private final FileDownloader downloader;
    /** The variant number the caller passes. */
    public final int kind;

    /** completion is not used: the download runs as a plain call on the caller's thread. */
    public DownloadHandlerTask(FileDownloader downloader, Continuation<?> completion, int kind) {
        this.downloader = downloader;
        this.kind = kind;
    }

    @Override
    public void download(String fileId, File target) throws IOException {
        this.downloader.download(fileId, target);
    }
}
