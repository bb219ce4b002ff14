package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Produces one value from the application context on demand, chosen by kind. Anything thrown
 * while producing it reaches the caller unchanged through sneakyThrow.
 */
public final class ContextFactory implements Function0 {
    public final int kind;
    public final Context context;

    public ContextFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 8:
                    // The directory that holds the user's own PDFs, outside the cache.
                    return EmptyComposerValue.ownPdfDirectory(this.context);
                case 9:
                    // The signed-in account, or null when no account is active.
                    return AccountPrefs.getActiveAccount();
                case 20:
                    // The similarity model reads its bundled model and vocabulary from the assets.
                    return this.context.getAssets();
                case 21:
                    // Where the paper cards are kept and how a local card's file is checked.
                    return CardIndexes.forContext(this.context);
                case 22:
                    // Whether reference lookups may run: an account is signed in.
                    return new AccountStore(this.context, null).isSignedIn();
                case 23:
                    // What a reference lookup asks: the active account's server, then the
                    // preprint and DOI metadata servers.
                    return new ReferenceOptions(new AccountStore(this.context, AccountPrefs.getActiveAccountId()), ReferenceServers.Companion.create());
                default:
                    throw new IllegalStateException("ContextFactory has no kind " + this.kind);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the bodies unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
