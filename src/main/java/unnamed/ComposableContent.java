/*
 * Adapts a two-argument function call into a render of the stored state and modifier, using the
 * incoming composer and flags derived from the constructor value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContent extends LambdaBase implements Function2<Object, Object, Object> {
    public final ContentState state;
    public final Function0 modifier;
    public final int flags;

    public ComposableContent(ContentState state, Function0 modifier, int flags) {
        super(2);
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Bit 0 is forced on before conversion, so flags 4 becomes 5 while flags 5 stays 5.
        int updated = this.flags | 1;
        ComposableRunner.render(this.state, this.modifier, (ComposeScope) composer, ChangedFlags.update(updated));
        return Unit.INSTANCE;
    }
}
