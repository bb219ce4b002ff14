/*
 * Passes a password to the loader's suspending submitPassword and finishes with Unit, following
 * the suspend state machine: label 0 starts the call and hands up the suspended marker if it
 * suspends, and the later resume lands in label 1, which only rethrows a failed result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that unlocks a protected document with a password (kind 10, the one kind callers
 * start): it hands the password to the loader, which loads the document again with it.
 */
public final class SubmitPasswordBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final DocumentLoader loader;
    private final String password;
    private final int kind;
    private int label;

    public SubmitPasswordBlock(DocumentLoader loader, String password, Continuation completion, int kind) {
        super(2, completion);
        this.loader = loader;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance with the same loader, password and kind, and its own
        // label starting at 0.
        return new SubmitPasswordBlock(this.loader, this.password, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SubmitPasswordBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension enters case 1 instead of
                // submitting the password a second time.
                this.label = 1;
                Object submitted = this.loader.submitPassword(this.password, this);
                if (submitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    // Returning the marker frees the thread; the loader resumes this body when the
                    // submit finishes.
                    return submitted;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only with a label this body never sets.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
