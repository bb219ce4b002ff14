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

    /** Whether a sentence is being read. */
    public boolean isPlaying() {
        ReadAloudPlayer current = player.getValue();
        return current != null && current.mode() == PlaybackState.PLAYING;
    }

    /** Whether the reading has come to its end (or had nothing to read). */
    public boolean isFinished() {
        ReadAloudPlayer current = player.getValue();
        return started.getValue() && (current == null || current.mode() == PlaybackState.IDLE);
    }

    /** The sentence being read, or null. */
    public String currentText() {
        ReadAloudPlayer current = player.getValue();
        ReadAloudSentence sentence = current != null ? current.currentEntry() : null;
        return sentence != null ? sentence.spoken : null;
    }

    /** Stops reading at the current sentence. */
    public void pause() {
        ReadAloudPlayer current = player.getValue();
        if (current != null) {
            current.playback.halt();
            current.modeState.setValue(PlaybackState.PAUSED);
        }
    }

    /** Reads on from the current sentence, asking connection for the audio focus again. */
    public void resume(PlayerConnection connection) {
        ReadAloudPlayer current = player.getValue();
        ReadAloudSentence sentence = current != null ? current.currentEntry() : null;
        if (sentence != null && connection.requestFocus()) {
            current.select(sentence.index);
        }
    }

    /** Ends the reading and gives the audio focus back. */
    public void stop(PlayerConnection connection) {
        pause();
        KeepScreenOn.requests.remove(this);
        connection.abandonFocus();
        launcher.finished();
    }
}
