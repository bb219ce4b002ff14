/*
 * Two-argument function that calls CollectionEntry with the stored state, enabled flag, seed and
 * content, taking the composer from its first argument. The second argument must be a non-null
 * Integer, and the flags passed on are changed | 1 after ChangedFlags.updateFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {

    public final Collection2 state;

    public final boolean enabled;

    public final long seed;

    public final Function0 content;

    public final int changed;

    public ContentLambda3(Collection2 state, boolean enabled, long seed, Function0 content, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.seed = seed;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object result, Object obj) {
        ComposeScope scope = (ComposeScope) result;
        ((Integer) obj).getClass();
        int defaultSize = ChangedFlags.updateFlags(changed | 1);
        CollectionEntryKt.CollectionEntry(state, enabled, seed, content, scope.getComposer(), defaultSize);
        return Unit.INSTANCE;
    }
}
