package unnamed;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that works out the id of a local store that has no library id yet: the SHA-1 of
 * its file, in lowercase hex, the same hash the library keeps for a document's file. The result is
 * null when the file is gone; a read error is thrown.
 */
public final class StoreIdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final StoreRecord store;

    public StoreIdTask(StoreRecord store, Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StoreIdTask(store, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StoreIdTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File file = new File(store.path);
        if (!file.isFile()) {
            return null;
        }
        return FileTask.sha1(file);
    }
}
