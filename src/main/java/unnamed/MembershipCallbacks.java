package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** What a MembershipFetcher reports to, and asks, while it fetches folder memberships. */
public final class MembershipCallbacks {
    /** Whether the sync that started the fetch may still apply results. */
    public final Function0<Boolean> isCurrent;
    /** Marks a folder's memberships as changed, so ids fetched for it before are dropped as stale. */
    public final Function1<? super String, Unit> bumpVersion;
    /** Takes a folder's document ids and the folder version they were fetched at. */
    public final Function3<? super String, ? super Set<String>, ? super Long, Unit> onFetched;
    /** Takes the number of folders finished so far. */
    public final Function1<? super Integer, Unit> onProgress;
    /** How many folders are fetched at the same time. */
    public final int concurrency;

    public MembershipCallbacks(Function0<Boolean> isCurrent, Function1<? super String, Unit> bumpVersion,
            Function3<? super String, ? super Set<String>, ? super Long, Unit> onFetched,
            Function1<? super Integer, Unit> onProgress, int concurrency) {
        this.isCurrent = isCurrent;
        this.bumpVersion = bumpVersion;
        this.onFetched = onFetched;
        this.onProgress = onProgress;
        this.concurrency = concurrency;
    }
}
