package unnamed;

import com.bradania.mendeley.billing.AccountApi;
import com.bradania.mendeley.billing.BradaniaAccountServer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that signs in on the app's account server with an e-mailed code (kind 20, the
 * one kind callers start). Once the server opened a session, the state holds a SentReceipt with
 * its token; a refused or failed request puts the state back to null, so the user can try again.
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
                try {
                    receipt = new AccountApi().createSession(this.request.email, this.request.code, this);
                } catch (BradaniaAccountServer.Failure e) {
                    receipt = null;
                }
                if (receipt == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return receipt;
                }
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Throwable thrown) {
                    // A refused request ends with no receipt; a cancelled one frees the state.
                    if (!(thrown instanceof BradaniaAccountServer.Failure)) {
                        this.signIn.state.setValue(null);
                        throw thrown;
                    }
                    result = null;
                }
                receipt = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The receipt is the session token the account server issued.
        this.signIn.state.setValue(receipt != null ? new SentReceipt(((RenamePair) receipt).from) : null);
        return Unit.INSTANCE;
    }
}
