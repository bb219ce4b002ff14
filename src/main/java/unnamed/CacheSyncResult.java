package unnamed;

/**
 * What one text-answer cache sync did: the id of the asked-for paper when its download succeeded
 * (else null), how many papers it tried to download, and a code: 3 the cache is off or not
 * permitted and was removed, 4 the sync ran to the end, 7 nothing was due.
 */
public final class CacheSyncResult {
    public final String requestedId;
    public final int downloaded;
    public final int code;

    public CacheSyncResult(String requestedId, int downloaded, int code) {
        this.requestedId = requestedId;
        this.downloaded = downloaded;
        this.code = code;
    }
}
