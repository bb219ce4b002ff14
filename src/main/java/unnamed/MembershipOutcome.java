package unnamed;

import java.util.List;

/** How fetching folder memberships ended. */
public final class MembershipOutcome {
    /** Null when every folder was fetched; else an Interrupted, RateLimited or FetchFailed. */
    public final Object status;
    /** Folders the server no longer has. */
    public final List<String> missingFolderIds;
    /** Whether at least one folder was fetched. */
    public final boolean madeProgress;
    /** Whether the server asked to slow down. */
    public final boolean throttled;

    public MembershipOutcome(Object status, List<String> missingFolderIds, boolean madeProgress, boolean throttled) {
        this.status = status;
        this.missingFolderIds = missingFolderIds;
        this.madeProgress = madeProgress;
        this.throttled = throttled;
    }
}
