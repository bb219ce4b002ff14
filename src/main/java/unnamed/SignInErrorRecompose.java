package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts the sign-in error banner; kind 2 is LibraryComposablesKt.SignInErrorBanner. */
public final class SignInErrorRecompose implements Function2<Object, Object, Object> {
    private final ErrorKind error;
    private final Action onSignIn;
    private final ValueHandler onAction;
    private final Action onDismiss;
    private final int changed;
    public final int kind;

    public SignInErrorRecompose(ErrorKind error, Action onSignIn, ValueHandler onAction, Action onDismiss,
            int changed, int kind) {
        this.error = error;
        this.onSignIn = onSignIn;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        switch (kind) {
            case 2:
            default:
                LibraryComposablesKt.SignInErrorBanner(error, onSignIn, onAction, onDismiss, (ComposeScope) composer,
                        ChangedFlags.update(changed | 1));
                return ca7.a;
        }
    }
}
