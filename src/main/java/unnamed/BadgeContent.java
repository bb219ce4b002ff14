/*
 * A three-argument Compose content lambda that takes the box scope, the composer wrapper and the
 * changed flags, and draws the pending badge unless the composer may skip.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** The body of the header's pending badge (a BoxScope lambda); kind 0 shows the count. */
public final class BadgeContent implements Function3<Object, Object, Object, Object> {
    public final int count;
    public final int kind;

    public BadgeContent(int count, int kind) {
        this.count = count;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        // The flags are masked with 17. For example, 16 gives 16 and may skip, while 17 or 0
        // always draws.
        if ((((Integer) changed).intValue() & 17) == 16 && scope.getSkipping()) {
            scope.skipToGroupEnd();
            return ca7.a;
        }
        switch (kind) {
            case 0:
            default:
                LibraryScreenPartsKt.PendingBadge(count, scope.getComposer(), 0);
                return ca7.a;
        }
    }
}
