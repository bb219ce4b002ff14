package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The store of one document's ink sidecar file ("paper.bradania-ink.json" beside "paper.pdf"). Its
 * current bytes are cached in SidecarCache under file; the writes that replace the file go through
 * codec and report renameFailure when the new file cannot be moved into place.
 */
public final class SidecarStorage {
    /** The sidecar file; also the key of its bytes in SidecarCache. */
    public final File file;
    /** Turns the ink into the bytes written to file. */
    public final SidecarCodec codec;
    /** Message of the error raised when a written file cannot replace the old one. */
    public final String renameFailure;

    public SidecarStorage(File file, SidecarCodec codec, String renameFailure) {
        this.file = file;
        this.codec = codec;
        this.renameFailure = renameFailure;
    }

    /**
     * The sidecar's bytes as they are on disk now; while the document has no sidecar yet, the
     * empty ink that codec's encode gives for null, since the cache cannot hold null.
     */
    public byte[] read() throws IOException {
        if (!this.file.isFile()) {
            return (byte[]) this.codec.encode.invoke(null);
        }
        return Files.readAllBytes(this.file.toPath());
    }
}
