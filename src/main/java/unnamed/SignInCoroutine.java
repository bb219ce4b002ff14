package unnamed;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body that sends one sign-in request off the main thread (kind 20, the one kind
 * callers start). Once the request went through, the state holds a SentReceipt with the receipt
 * the service gave; a refused or failed request puts the state back to null, so the user can try
 * again.
 */
public final class SignInCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private final SignInState signIn;
    private final SignInRequest request;
    private final int kind;
    private int label;

    public SignInCoroutine(SignInState signIn, SignInRequest request, Continuation completion, int kind) {
        super(2, completion);
        this.signIn = signIn;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SignInCoroutine(this.signIn, this.request, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SignInCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object receipt;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Function2<Object, Object, Object> send = (scope, completion) -> {
                    try {
                        return SignInService.signIn(this.request.email, this.request.code);
                    } catch (IOException e) {
                        return null;
                    }
                };
                receipt = BuildersKt.withContext(Dispatchers.getIO(), send, this);
                if (receipt == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return receipt;
                }
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Throwable thrown) {
                    // A cancelled or failed request frees the state for another try.
                    this.signIn.state.setValue(null);
                    throw thrown;
                }
                receipt = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.signIn.state.setValue(receipt != null ? new SentReceipt((String) receipt) : null);
        return Unit.INSTANCE;
    }
}
