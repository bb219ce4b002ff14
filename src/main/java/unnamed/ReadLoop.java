package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies picked by kind. Kind 16 scrolls a list to its last item; kind 18 runs a SheetAction; kind 25 runs a PrefetchSession for
 * its PrefetchHost; kind 27 checks a reading-mode selection against the blocks' anchors it was last
 * given.
 */
public final class ReadLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;
    private int label;

    public ReadLoop(Object first, Continuation completion, int kind) {
        this(first, null, completion, kind);
    }

    public ReadLoop(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReadLoop(this.first, this.second, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReadLoop) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 8:
                // A focusable element that gained focus asks to be scrolled into view.
                ((FocusableNode) this.first).bringIntoView();
                return Unit.INSTANCE;
            case 16:
                // Scrolls the list to its last item (the list of second).
                if (this.label == 0) {
                    this.label = 1;
                    Object done = ((tt2) this.first).state.scrollToItem(((java.util.List) this.second).size() - 1, 0, this);
                    if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return done;
                }
                return Unit.INSTANCE;
            case 18:
                ((SheetAction) this.first).perform();
                return Unit.INSTANCE;
            case 25:
                // The session runs once; resumed, its run has ended.
                if (this.label == 0) {
                    this.label = 1;
                    Object done = ((PrefetchSession) this.first).run(this);
                    if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return done;
                }
                return Unit.INSTANCE;
            case 27:
                {
                    // A selection whose block is no longer among the anchors, or whose range no
                    // longer fits in the block's text, is dropped.
                    SelectionState2 selection = (SelectionState2) this.first;
                    String key = selection.selectedKey;
                    if (key != null) {
                        java.util.Map anchors = selection.anchorMap;
                        QuoteAnchor anchor = anchors != null ? (QuoteAnchor) anchors.get(key) : null;
                        if (anchor == null || selection.selectionStart < 0 || selection.selectionEnd > anchor.text.length()
                                || selection.selectionStart >= selection.selectionEnd) {
                            selection.clearSelection();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException("no read loop of kind " + this.kind);
        }
    }
}
