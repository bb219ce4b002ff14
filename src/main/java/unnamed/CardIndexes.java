package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Gives the process's one card index: the store that keeps the paper cards of library documents
 * under "paper-cards" in the app's files, and the check a local card's own file must pass.
 */
public final class CardIndexes {
    /** Shared so every write to the cards synchronizes on the same store. */
    private static CardIndex shared;

    private CardIndexes() {
    }

    /** The card index of the application that context belongs to, made on first use. */
    public static synchronized CardIndex forContext(Context context) {
        if (shared == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            CardStore store = new CardStore(new File(appContext.getFilesDir(), "paper-cards"));
            // A local card counts as present when its own file is a readable regular file, as a
            // stored card counts when the store's file for its key is.
            Function1<File, Boolean> fileCheck = file -> file.isFile() && file.canRead();
            shared = new CardIndex(store, fileCheck);
        }
        return shared;
    }
}
