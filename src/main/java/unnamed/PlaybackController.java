package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * Plays the sound file of one read-aloud sentence with a MediaPlayer and follows the position in
 * it while it plays.
 */
public final class PlaybackController {
    private static final long TICK_MILLIS = 100L;

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /** Runs the ticker and the completion calls on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Records the position while playing and schedules itself again. */
    public final Runnable ticker = this::tick;
    /** The file being played, or null when none is. */
    public File track;
    /** The position in the track in milliseconds, or null when no track is played. */
    public Integer position;
    /** True once a track was started. */
    public boolean playing;

    /**
     * Plays file from its start, after dropping whatever was played before; onDone runs on the main
     * thread when it played to its end. Returns false, with nothing playing, when the file cannot be
     * played.
     */
    boolean play(File file, Runnable onDone) {
        this.handler.removeCallbacks(this.ticker);
        this.mediaPlayer.reset();
        this.playing = false;
        this.track = null;
        this.position = null;
        try {
            this.mediaPlayer.setDataSource(file.getPath());
            this.mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            this.mediaPlayer.reset();
            return false;
        }
        this.mediaPlayer.setOnCompletionListener(player -> {
            this.handler.removeCallbacks(this.ticker);
            this.playing = false;
            this.track = null;
            this.position = null;
            onDone.run();
        });
        this.track = file;
        this.position = 0;
        this.mediaPlayer.start();
        this.playing = true;
        this.handler.post(this.ticker);
        return true;
    }

    /** Stops the track being played, if any, and forgets it. */
    void halt() {
        this.track = null;
        this.position = null;
        this.handler.removeCallbacks(this.ticker);
        if (this.playing) {
            this.mediaPlayer.stop();
            this.playing = false;
        }
    }

    private void tick() {
        if (this.playing && this.track != null) {
            this.position = this.mediaPlayer.getCurrentPosition();
            this.handler.postDelayed(this.ticker, TICK_MILLIS);
        }
    }
}
