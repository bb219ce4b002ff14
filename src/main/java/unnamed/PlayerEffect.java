package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Effect of the read-aloud bar, kind 12: once player has read to the end, controller's track is
 * cleared, which closes the bar.
 */
public final class PlayerEffect implements EffectBlock {
    private final AnnotationController controller;
    private final PageHost pageHost;
    private final LinkHandler pageState;
    private final AudioPlayerState player;
    public final int kind;

    public PlayerEffect(AnnotationController controller, PageHost pageHost, LinkHandler pageState, AudioPlayerState player,
            int kind) {
        this.controller = controller;
        this.pageHost = pageHost;
        this.pageState = pageState;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind != 12) {
            throw new IllegalStateException("No player effect of kind " + kind);
        }
        return ReaderScreenPartsKt.awaitReadAloudEnd(player, controller, (Continuation) continuation);
    }
}
