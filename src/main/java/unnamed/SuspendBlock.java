package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies launched with one payload. Kind 6 takes a batch of LaTeX inbox entries
 * (CacheEntry of queue key and CachedDocument) that ContextAction moved from
 * LatexBridge.inboxEntries to sentKeys, and puts their records into the LaTeX library file. When
 * the file can't be written (or the app context is not known yet), the entries go back to the
 * queue and their keys leave sentKeys, so a later batch takes them again.
 */
public final class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Object payload;
    private final int kind;

    public SuspendBlock(Object payload, Continuation completion, int kind) {
        super(2, completion);
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendBlock(payload, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 6: {
                List<CacheEntry> batch = (List<CacheEntry>) payload;
                List<CachedDocument> documents = new ArrayList<>(batch.size());
                for (CacheEntry entry : batch) {
                    documents.add((CachedDocument) entry.second);
                }
                Context context = LatexBridge.INSTANCE.getAppContext();
                if (context != null && LatexPayloads.updateLibrary(context, documents)) {
                    return Unit.INSTANCE;
                }
                LinkedHashMap<String, Object> queue = LatexBridge.INSTANCE.getInboxEntries();
                synchronized (queue) {
                    for (CacheEntry entry : batch) {
                        String key = (String) entry.first;
                        // A newer entry queued for the same key meanwhile is kept.
                        queue.putIfAbsent(key, entry.second);
                        LatexBridge.INSTANCE.getSentKeys().remove(key);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
