// Stand-in for Compose foundation's LazyColumn (androidx.compose.foundation.lazy.LazyDslKt) under
// its minified name, as the WebDAV screen calls it: a modifier and the content block, every other
// argument left at its default.
package unnamed;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Lazy lists. */
public final class ul9 {

    private ul9() {
    }

    /**
     * Emits a vertically scrolling list whose items content adds to the LazyListScope it is given,
     * laid out in modifier. The state, padding, arrangement, alignment, fling and scroll arguments
     * (the nulls and the boolean) are not given: defaults marks them, and they take LazyColumn's
     * defaults. Bits 1 to 3 of changed describe modifier.
     */
    @SuppressWarnings("unchecked")
    public static void a(int changed, int defaults, Object state, Object contentPadding, Object verticalArrangement,
            Object horizontalAlignment, pv1 content, cx1 composer, Object flingBehavior, Modifier modifier,
            Object reverseLayout, boolean userScrollEnabled) {
        LazyDslKt.LazyColumn(UiModifier.unwrap(modifier), null, null, false, null, null, null, true,
                (Function1<? super LazyListScope, Unit>) (Function1) content, composer.getComposer(), changed & 0xe, 0xfe);
    }
}
