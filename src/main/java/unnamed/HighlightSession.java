package unnamed;

/**
 * The session in which a matched span is shown: the scope its showing runs in, the check of
 * whether the system has animations off, and the listener told when the session ends.
 */
public final class HighlightSession {
    public final CoroutineScope2 scope;
    public final kotlin.jvm.functions.Function0 animationsOff;
    /** Told when the session ends. */
    public nv1 listener;

    public HighlightSession(CoroutineScope2 scope, kotlin.jvm.functions.Function0 animationsOff) {
        this.scope = scope;
        this.animationsOff = animationsOff;
    }
}
