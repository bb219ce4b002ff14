package unnamed;

import android.content.SharedPreferences;

/** The in-app review prompt and the preferences that remember whether it was shown. */
public final class ReviewPrompt {
    public static final ReviewPrompt INSTANCE = new ReviewPrompt();

    /** Preferences holding "scholar.review.syncPromptShown"; null until they are opened. */
    public static SharedPreferences prefs;

    private ReviewPrompt() {
    }
}
