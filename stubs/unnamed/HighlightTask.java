// Stands in for androidx.emoji2's EmojiTextWatcher init callback under a made-up name: an
// EmojiCompat.InitCallback.
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import java.lang.ref.WeakReference;

/** Restyles the whole text of a field once EmojiCompat has loaded. */
public final class HighlightTask extends EmojiCompat.InitCallback {
    public final WeakReference<EditorView> view;

    public HighlightTask(EditorView view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void onInitialized() {
        EditorTextWatcher.restyleText(this.view.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
    }
}
