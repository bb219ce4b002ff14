// Stands in for the predicates of glance's extractModifier<T> under a made-up name.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ElementFilters {
    public static final Function1<Object, Boolean> isOuter = e -> e instanceof OuterModifier;
    public static final Function1<Object, Boolean> isClickable = e -> e instanceof ClickableModifier;
}
