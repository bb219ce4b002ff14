/*
 * Holds every argument of one IcingMddFactory.Panel call so that the same call can be made again
 * later with a new composer; invoke is that replay, and it ignores its second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts IcingMddFactory.Panel with the arguments and masks of its last call. */
final class PanelBlock implements BinaryFunction {
    private final Function0 action;
    private final ViewModelHost cache;
    private final CoroutineOwner owner;
    private final Function2 panel, body, empty, end;
    private final StyleResolver style;
    private final long container, icon, title, text;
    private final FlingSpec fling;
    /**
     * The three masks of the stored call: on replay, the first has its lowest bit set, the first
     * two go through ChangedFlags.update, and the third is passed unchanged.
     */
    private final int changed, changed1, changed2;

    PanelBlock(Function0 action, ViewModelHost cache, CoroutineOwner owner, Function2 panel, Function2 body, Function2 empty,
            Function2 end, StyleResolver style, long container, long icon, long title, long text, FlingSpec fling, int changed,
            int changed1, int changed2) {
        this.action = action;
        this.cache = cache;
        this.owner = owner;
        this.panel = panel;
        this.body = body;
        this.empty = empty;
        this.end = end;
        this.style = style;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.fling = fling;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The composer argument must be a ComposeScope, or this cast throws ClassCastException;
        // Unit is returned because the call yields nothing.
        IcingMddFactory.Panel(action, cache, owner, panel, body, empty, end, style, container, icon, title, text, fling,
                (ComposeScope) composer, ChangedFlags.update(changed | 1), ChangedFlags.update(changed1), changed2);
        return Unit.INSTANCE;
    }
}
