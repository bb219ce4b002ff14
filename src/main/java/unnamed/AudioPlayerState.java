package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

/**
 * The reading aloud of a text selection (the track) in a pane: its sentences, made by loader,
 * read by the player that launcher starts, with the audio focus asked for (onConnected) first.
 * While it reads, the screen is kept on.
 */
public final class AudioPlayerState {
    public final SelectionRange track;
    public final TaskScope scope;
    private final TrackLoader loader;
    private final nv1 onConnected;
    private final MediaLauncher launcher;
    private final MutableState<ReadAloudPlayer> player = SnapshotStateKt.mutableStateOf(null,
            SnapshotStateKt.referentialEqualityPolicy());
    private final MutableState<Boolean> started = SnapshotStateKt.mutableStateOf(Boolean.FALSE,
            SnapshotStateKt.structuralEqualityPolicy());

    public AudioPlayerState(SelectionRange track, TaskScope scope, TrackLoader loader, nv1 onConnected,
            MediaLauncher launcher) {
        this.track = track;
        this.scope = scope;
        this.loader = loader;
        this.onConnected = onConnected;
        this.launcher = launcher;
    }

    /** Starts reading the track aloud from its first sentence. */
    public void start() {
        List<ReadAloudSentence> sentences = loader.sentences(track);
        onConnected.invoke();
        player.setValue(launcher.launch(sentences));
        started.setValue(Boolean.TRUE);
        KeepScreenOn.requests.add(this);
    }

    /** The player reading the track; null before start. */
    public ReadAloudPlayer readAloudPlayer() {
        return player.getValue();
    }

    /** Whether the reading has come to its end (or had nothing to read). */
    public boolean isFinished() {
        ReadAloudPlayer current = player.getValue();
        return started.getValue() && (current == null || current.mode() == PlaybackState.IDLE);
    }

    /** Stops reading at the current sentence. */
    public void pause() {
        ReadAloudPlayer current = player.getValue();
        if (current != null) {
            // As the bar's pause (ActionDispatcher2 27): the sentence being made is not played.
            current.pendingEntry = null;
            current.playback.halt();
            current.modeState.setValue(PlaybackState.PAUSED);
        }
    }

    /** Ends the reading, releases its player and gives the audio focus back. */
    public void stop(PlayerConnection connection) {
        pause();
        ReadAloudPlayer current = player.getValue();
        if (current != null) {
            current.release();
        }
        KeepScreenOn.requests.remove(this);
        connection.abandonFocus();
        launcher.finished();
    }
}
