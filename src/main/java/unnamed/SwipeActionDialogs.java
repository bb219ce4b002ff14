package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The swipe actions of the library list (which of read, favorite and trash a swipe offers) and the
 * dialog that edits them; they are kept in the app's preferences.
 */
public final class SwipeActionDialogs {
    static final String PREFS = "library_swipe";
    static final String KEY = "actions";

    /** Every swipe action, in the order the dialog lists them. */
    public static final List<String> ALL = Collections.unmodifiableList(Arrays.asList("read", "favorite", "trash"));

    private SwipeActionDialogs() {
    }

    /** Shows the dialog for the swipe actions the model holds. */
    public static void show(LibraryViewModel viewModel, ValueHandler onSave, Action onDismiss, cx1 composer,
            int changed) {
        LibraryScreenPartsKt.SwipeActionDialog((List<String>) viewModel.swipeActions.getValue(), (Function1) onSave,
                (Function0) onDismiss, composer.getComposer(), 0);
    }

    /** The stored swipe actions; all of them until the user saved a choice. */
    public static List<String> load(Context context) {
        String stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        if (stored == null) {
            return ALL;
        }
        return stored.isEmpty() ? new ArrayList<>() : Arrays.asList(stored.split(","));
    }

    public static void save(Context context, List<String> actions) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, String.join(",", actions))
                .apply();
    }

    /** The known actions among actions, in dialog order. */
    public static List<String> enabled(List<String> actions) {
        List<String> enabled = new ArrayList<>();
        for (String action : ALL) {
            if (actions.contains(action)) {
                enabled.add(action);
            }
        }
        return enabled;
    }

    /** actions with action switched on or off, in dialog order. */
    public static List<String> toggle(List<String> actions, String action) {
        List<String> next = new ArrayList<>(actions);
        if (!next.remove(action)) {
            next.add(action);
        }
        return enabled(next);
    }
}
