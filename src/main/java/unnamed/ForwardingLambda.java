package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A composable body around an action. Kind 5 is the header's cross-search button, drawn only when
 * there is a cross-search action.
 */
public final class ForwardingLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Action action;

    public ForwardingLambda(int kind, Action action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        if ((((Integer) changed).intValue() & 3) == 2 && scope.getSkipping()) {
            scope.skipToGroupEnd();
            return ca7.a;
        }
        switch (kind) {
            case 5:
            default:
                if (action != null) {
                    LibraryScreenPartsKt.CrossSearchButton((Function0) action, scope.getComposer(), 0);
                }
                return ca7.a;
        }
    }
}
