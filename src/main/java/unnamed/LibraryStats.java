package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Figures about the personal library kept between runs, such as "library_size". */
public final class LibraryStats {
    private LibraryStats() {
    }

    /** The "library_stats" preferences; null before the application context is handed over. */
    public static SharedPreferences preferences() {
        Context context = PreferenceHolder.context;
        return context == null ? null : context.getSharedPreferences("library_stats", Context.MODE_PRIVATE);
    }
}
