/*
 * Replays a composable's last call by passing the two saved arguments and the changed flags back
 * into PaperIconsKt.RenderContent, with the composer the restart supplies.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts a composable with the arguments of its last call; kind 13 (PaperIconsKt.RenderContent) is the only kind. */
public final class RestartLambda implements Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final int changed;
    public final int kind;

    public RestartLambda(Object first, Object second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        // Any kind other than 13 throws here, so every instance must be built with kind 13.
        if (kind != 13) {
            throw new IllegalStateException("No restart of kind " + kind);
        }
        // The saved flags get their lowest bit set before ChangedFlags.update; the changedNow
        // argument is never read.
        PaperIconsKt.RenderContent((ReadAloudPlayer) first, (xk3) second, (cx1) composer, ChangedFlags.update(changed | 1));
        return ca7.a;
    }
}
