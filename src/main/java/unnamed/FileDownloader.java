package unnamed;

import java.io.File;
import java.io.IOException;

/** Fetches a remote file by its id into a local file. */
public interface FileDownloader extends HandlerSource {
    /** Writes the file's bytes to target, replacing what target held. Blocks until done. */
    void download(String fileId, File target) throws IOException;
}
