package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** The reference server's files of one account, and where their local copies go. */
public interface AttachmentStore {
    /** The account the files belong to; it scopes the local catalog of fetched files. */
    String userId();

    /** Where the local copy of the file with this id is kept, whether or not it exists yet. */
    File cachedFilePath(String fileId);

    /** The files attached to the document with this key. Blocks on the network. */
    List<RemoteAttachment> attachments(String documentKey) throws IOException;

    /** Writes the bytes of the file with this id to target. Blocks on the network. */
    void download(String fileId, File target) throws IOException;
}
