// Stands in for androidx.emoji2's EmojiCompat under a made-up name: every call hands on to the
// process-wide EmojiCompat.
package unnamed;

import android.text.Spannable;
import androidx.emoji2.text.EmojiCompat;

/** Replaces emoji in text with emoji spans, once EmojiCompat has loaded its font. */
public final class SpanStyler {
    private static final SpanStyler INSTANCE = new SpanStyler();

    /** The shared styler; EmojiCompat must be configured (see isEnabled) before its calls. */
    public static SpanStyler instance() {
        return INSTANCE;
    }

    /** Whether EmojiCompat has been configured in this process. */
    public static boolean isEnabled() {
        return EmojiCompat.isConfigured();
    }

    /** EmojiCompat's load state: 0 loading, 1 loaded, 2 failed, 3 not started. */
    public int mode() {
        return EmojiCompat.get().getLoadState();
    }

    /** Puts emoji spans on text between start and end with the given replace strategy. */
    public void apply(int start, int end, int strategy, Spannable text) {
        EmojiCompat.get().process(text, start, end, Integer.MAX_VALUE, strategy);
    }

    /** Runs task once EmojiCompat has loaded (or failed to load). */
    public void schedule(HighlightTask task) {
        EmojiCompat.get().registerInitCallback(task);
    }
}
