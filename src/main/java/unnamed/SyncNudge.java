package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** The nudge to sign in so a purchase syncs across devices. */
public final class SyncNudge {
    private static final MutableState<Boolean> shown =
            SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private SyncNudge() {
    }

    /** Shows the nudge while no account is signed in, hides it once one is. */
    public static void update(boolean signedIn) {
        shown.setValue(!signedIn);
    }
}
