package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The ink sidecar bytes last read, with their strokes parsed once: code that gets the same bytes
 * again reuses the parsed pages instead of parsing them anew.
 */
public final class InkAnnotationStore {
    /** The bytes last read; null before the first read. */
    public final byte[] cachedBytes;
    private Map<Integer, List<InkEntry>> entries;

    public InkAnnotationStore(byte[] cachedBytes) {
        this.cachedBytes = cachedBytes;
    }

    /** The strokes of cachedBytes by page, parsed on the first call. */
    public synchronized Map<Integer, List<InkEntry>> cachedEntries() {
        if (entries == null) {
            entries = InkDocuments.parse(cachedBytes).pages;
        }
        return entries;
    }
}
