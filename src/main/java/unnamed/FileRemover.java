package unnamed;

import java.io.IOException;

/**
 * Deletes the files a DeleteRequest names. The result is null when nothing is left to report.
 */
public interface FileRemover {
    Object deleteFiles(DeleteRequest request) throws IOException;
}
