package unnamed;

import java.util.List;

/**
 * How a paper's download into the text cache went: whether it succeeded, and each of its files
 * with whether it is now on this device. The cache keeps the last one of each paper as its status.
 */
public final class DownloadResult {
    public final boolean success;
    public final List<PaperFile> files;

    public DownloadResult(boolean success, List<PaperFile> files) {
        this.success = success;
        this.files = files;
    }
}
