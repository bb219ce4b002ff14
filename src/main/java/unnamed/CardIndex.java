package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Tells which paper cards have their data on this device: a card kept in the store has the store's
 * file for its key, and a local card without a remote id counts when its own file passes fileCheck.
 */
public final class CardIndex {
    /** Where the cards' data is kept, one file per card key. */
    public final CardStore store;
    /** Answers whether a local card's own file is there to be read. */
    public final Function1<File, Boolean> fileCheck;

    public CardIndex(CardStore store, Function1<File, Boolean> fileCheck) {
        this.store = store;
        this.fileCheck = fileCheck;
    }
}
