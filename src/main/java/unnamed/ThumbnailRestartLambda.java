package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts PaperIconsKt.RenderThumbnail, the read-aloud player's effects, with the player of its last call. */
public final class ThumbnailRestartLambda implements Function2<Object, Object, Object> {
    private final ReadAloudPlayer player;
    private final int changed;

    public ThumbnailRestartLambda(ReadAloudPlayer player, int changed) {
        this.player = player;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        PaperIconsKt.RenderThumbnail(player, (cx1) composer, ChangedFlags.update(changed | 1));
        return ca7.a;
    }
}
