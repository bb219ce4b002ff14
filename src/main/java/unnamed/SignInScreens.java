package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The web sign-in screen. */
public final class SignInScreens {
    private SignInScreens() {
    }

    /** onCode takes (code, unused), onOutcome (error, duration), onCancel the page left. */
    public static void webSignIn(BiCallback onCode, BiCallback onOutcome, ValueHandler onCancel, cx1 composer,
            int changed) {
        LibraryScreenPartsKt.WebSignInScreen((Function2) onCode, (Function2) onOutcome, (Function1) onCancel,
                composer.getComposer(), 0);
    }
}
