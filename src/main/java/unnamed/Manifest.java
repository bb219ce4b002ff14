package unnamed;

import java.util.Map;

/**
 * The files offered for the text cache of one subtype (as "mendeley"), keyed by their MimeType;
 * each value is what the downloader fetches the file from.
 */
public final class Manifest {
    public final String subtype;
    public final Map<?, ?> filesByType;

    public Manifest(String subtype, Map<?, ?> filesByType) {
        this.subtype = subtype;
        this.filesByType = filesByType;
    }
}
