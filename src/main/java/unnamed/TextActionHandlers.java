package unnamed;

import android.content.Context;

/** The handlers that texts are handed to, each with the context it runs in. */
public final class TextActionHandlers {
    private TextActionHandlers() {
    }

    /** Copies a text to the clipboard. */
    public static final dw1 contextTextHandler = (context, text) -> new ContextAction((Context) context, 8).invoke(text);
}
