package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Jobs of the library's filter menu, run in its scope, chosen by kind. Kind 0 makes the entry
 * chosen the session's filter (a group, or the whole library for any other entry) and drops a
 * send-notes session made ready for the filter before.
 */
public final class SearchStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final FilterMenuState menu;
    private final FilterEntry entry;
    private final int kind;

    public SearchStateTask(FilterMenuState menu, FilterEntry entry, Continuation completion, int kind) {
        super(2, completion);
        this.menu = menu;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SearchStateTask(menu, entry, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SearchStateTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 0:
                SessionRegistry.INSTANCE.current().select(entry instanceof GroupFilter ? (GroupFilter) entry : null);
                menu.pendingSend.setValue(null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No filter-menu job of kind " + kind);
        }
    }
}
