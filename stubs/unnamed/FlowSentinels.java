// Stands in for kotlinx.coroutines' flow sentinels under a made-up name: NO_VALUE is the library's
// NULL surrogate, which distinctUntilChanged keeps as the previous value before the first one.
package unnamed;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/** The marks the flow operators keep in place of a value. */
public final class FlowSentinels {
    /** No value seen yet: the library's NULL surrogate. */
    public static final Object NO_VALUE = NullSurrogateKt.NULL;

    private FlowSentinels() {
    }
}
