package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The body of the sign-in error banner's surface. */
public final class SignInErrorContent implements Function2<Object, Object, Object> {
    public final ValueHandler onAction;
    public final boolean resumeSignIn;
    public final ErrorKind error;
    public final Action onSignIn;
    public final Action onDismiss;

    public SignInErrorContent(ValueHandler onAction, boolean resumeSignIn, ErrorKind error, Action onSignIn,
            Action onDismiss) {
        this.onAction = onAction;
        this.resumeSignIn = resumeSignIn;
        this.error = error;
        this.onSignIn = onSignIn;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        if ((((Integer) changed).intValue() & 3) == 2 && scope.getSkipping()) {
            scope.skipToGroupEnd();
            return ca7.a;
        }
        LibraryScreenPartsKt.SignInErrorBody(error, resumeSignIn, (Function0) onSignIn, (Function1) onAction,
                (Function0) onDismiss, scope.getComposer(), 0);
        return ca7.a;
    }
}
