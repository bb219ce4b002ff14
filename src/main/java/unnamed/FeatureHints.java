package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function2;

/** The feature hints: which were seen this run, and the hint dot around a feature's control. */
public final class FeatureHints {
    /** How long a hint shows before it counts as seen. */
    public static final long SEEN_AFTER_MS = 5000L;

    private static final SnapshotStateList<FeatureHint> SEEN = new SnapshotStateList<>();

    private FeatureHints() {
    }

    /** Shows content with the hint dot while hint is unseen. */
    public static void hint(FeatureHint hint, UiModifier modifier, boolean force, LambdaContent content, cx1 composer,
            int changed, int defaults) {
        LibraryScreenPartsKt.FeatureHintBox(hint, (Function2) content, composer.getComposer(), 0);
    }

    public static boolean isSeen(FeatureHint hint) {
        return SEEN.contains(hint);
    }

    /** Shows the hint again until it is seen. */
    public static void markPending(FeatureHint hint) {
        SEEN.remove(hint);
    }

    /** Shows the hint (again) until it is seen: markPending. */
    public static void show(FeatureHint hint) {
        markPending(hint);
    }

    public static void markSeen(FeatureHint hint) {
        if (!SEEN.contains(hint)) {
            SEEN.add(hint);
        }
    }
}
