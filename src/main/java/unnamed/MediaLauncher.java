package unnamed;

import android.content.Context;

import java.util.List;

/** Starts the reading of sentences aloud, and tells onFinished once a reading has stopped. */
public final class MediaLauncher {
    private final Context context;
    private final nv1 onFinished;

    public MediaLauncher(Context context, nv1 onFinished) {
        this.context = context;
        this.onFinished = onFinished;
    }

    /** A player that reads sentences aloud, from the first one on. */
    public ReadAloudPlayer launch(List sentences) {
        ReadAloudPlayer player = new ReadAloudPlayer(context, sentences);
        if (!sentences.isEmpty()) {
            player.select(0);
        }
        return player;
    }

    /** Tells that a reading has stopped. */
    public void finished() {
        onFinished.invoke();
    }
}
