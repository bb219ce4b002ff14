/*
 * Runs one of two coroutine bodies, chosen by kind. Kind 11 hashes the payload file with
 * FileTask.sha1 straight away. Any other kind awaits the payload as a Deferred and gives back its
 * value. invoke builds a fresh copy through create, which carries over payload and kind, so each
 * run starts at label 0; invokeSuspend then steps through the labels and resumes at label 1 with
 * the awaited value.
 */
package unnamed;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;

/**
 * Coroutine bodies that callers run under runBlocking, picked by kind. Kind 1 waits for a deferred
 * and gives its value (SuspendTask 13); kind 11 gives a file's key, as FileTask 11 does
 * (SuspendTask 19).
 */
public final class BlockingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object payload;
    public final int kind;
    private int label;

    public BlockingTask(Object payload, Continuation completion, int kind) {
        super(2, completion);
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlockingTask(this.payload, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BlockingTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind == 11) {
            ResultKt.throwOnFailure(result);
            return FileTask.sha1((File) this.payload);
        }
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The label is set to 1 before await so that a resume lands in case 1. If await
                // suspends, it returns the suspension marker, which is passed up unchanged. The
                // later resume hands the value in as result, and case 1 returns it after the
                // failure check.
                Object value = ((Deferred) this.payload).await(this);
                return value;
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
