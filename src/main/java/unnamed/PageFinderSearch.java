package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The page finder's search, run in the scope of the document's tiled layer: while that layer lets
 * page search run, it opens the page that the prompt names, or tells the reader that none does.
 */
public final class PageFinderSearch extends SuspendLambda implements Function2<Object, Object, Object> {
    private final TileManager tiles;
    /** Opens the page a prompt names; answers a Boolean, false when none does. */
    private final Function1 open;
    /** Tells the reader that no page answers to the prompt. */
    private final Function0 notFound;
    private final String prompt;

    public PageFinderSearch(TileManager tiles, Function1 open, Function0 notFound, String prompt,
            Continuation completion) {
        super(2, completion);
        this.tiles = tiles;
        this.open = open;
        this.notFound = notFound;
        this.prompt = prompt;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new PageFinderSearch(tiles, open, notFound, prompt, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PageFinderSearch) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The layer may have turned page search off between the click and this run.
        if (!Boolean.TRUE.equals(tiles.searchEnabled.invoke())) {
            return Unit.INSTANCE;
        }
        if (!Boolean.TRUE.equals(open.invoke(prompt))) {
            notFound.invoke();
        }
        return Unit.INSTANCE;
    }
}
