package unnamed;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** The in-app review prompt and the preferences that remember whether it was shown. */
public final class ReviewPrompt {
    public static final ReviewPrompt INSTANCE = new ReviewPrompt();

    /** Preferences holding "scholar.review.syncPromptShown"; null until they are opened. */
    public static SharedPreferences prefs;

    /** What last asked for the prompt and was not yet handled, or null. */
    public static final MutableState<ReviewTrigger> pendingTrigger =
            SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private ReviewPrompt() {
    }
}
