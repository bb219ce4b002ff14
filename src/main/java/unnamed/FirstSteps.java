package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** The onboarding checklist ("first steps"): whether it shows, and whether it was dismissed. */
public final class FirstSteps {
    /** Where the dismissal is stored ("bradania.firstSteps.dismissed"); null until known. */
    public static volatile SharedPreferences prefs;
    /** True once the user dismissed the checklist. */
    public static final MutableState<Boolean> dismissed = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /** True while the checklist is shown. */
    public static final MutableState<Boolean> shown = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /** True once every step of the checklist is done. */
    public static final MutableState2 completedState = StateFactory.newState(Boolean.FALSE);
    /** True once the completion was shown ("bradania.firstSteps.completedShown"). */
    public static final MutableState2 completedShownState = StateFactory.newState(Boolean.FALSE);

    private FirstSteps() {
    }
}
