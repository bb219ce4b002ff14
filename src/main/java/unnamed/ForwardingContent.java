/*
 * Acts as a Compose box body that draws the pending button wired to its action, unless the
 * composer lets it skip; every kind takes the same branch.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** A BoxScope body around an action. Kind 1 is the header's pending button, which runs the action. */
public final class ForwardingContent implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Action action;

    public ForwardingContent(int kind, Action action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        // When changed masked with 17 equals 16 and the composer is skipping, nothing is redrawn
        // and the group is skipped to its end.
        if ((((Integer) changed).intValue() & 17) == 16 && scope.getSkipping()) {
            scope.skipToGroupEnd();
            return ca7.a;
        }
        switch (kind) {
            case 1:
            default:
                LibraryScreenPartsKt.PendingButton((Function0) action, scope.getComposer(), 0);
                return ca7.a;
        }
    }
}
