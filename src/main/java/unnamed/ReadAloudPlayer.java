package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Reads a list of sentences aloud one after the other. Each sentence is turned into a sound file
 * by the device's text-to-speech engine, at the read-aloud rate of the settings, and played by the
 * playback controller; when it ends, the next sentence follows. The sentence being read and the playback mode are snapshot states, so
 * composables follow them.
 */
public final class ReadAloudPlayer implements UndoManager {
    /** The sentences (ReadAloudSentence), each at the position of its index. */
    public final List entries;
    public final PlaybackController playback = new PlaybackController();
    /** Runs the text-to-speech callbacks on the main thread. */
    public final Handler handler = this.playback.handler;
    /** The PlaybackState. */
    public final MutableState2 modeState = StateFactory.newState(PlaybackState.IDLE);
    /** The sentence being turned into sound and played next, or null when none is waiting. */
    public ReadAloudSentence pendingEntry;
    private final MutableState2 current = StateFactory.newState(null);
    private final File soundDir;
    private final TextToSpeech speech;
    private boolean speechReady;

    /** The playback modes (PlaybackState), in order. */
    public static final List ENTRIES = java.util.Arrays.asList(PlaybackState.values());

    public ReadAloudPlayer(Context context, List entries) {
        this.entries = entries;
        this.soundDir = new File(context.getCacheDir(), "read-aloud");
        this.speech = new TextToSpeech(context, status -> this.handler.post(() -> onSpeechReady(status)));
        this.speech.setOnUtteranceProgressListener(new TtsProgressListener(this));
    }

    /** The engine began making the sound of utteranceId: its sentence is shown as the one read. */
    public void utteranceStarted(String utteranceId) {
        ReadAloudSentence sentence = this.pendingEntry;
        if (sentence != null && utteranceId(sentence).equals(utteranceId)) {
            this.current.setValue(sentence);
        }
    }

    /** The engine finished the sound of utteranceId (done) or failed to make it; called from any thread. */
    public void finishUtterance(String utteranceId, boolean done) {
        this.handler.post(() -> {
            if (done) {
                onSoundReady(utteranceId);
            } else {
                onSoundFailed(utteranceId);
            }
        });
    }

    /** The sentence being read, or the one reading goes on from; null before any was chosen. */
    public ReadAloudSentence currentEntry() {
        return (ReadAloudSentence) this.current.getValue();
    }

    public PlaybackState mode() {
        return (PlaybackState) this.modeState.getValue();
    }

    /** Whether a sentence is being read or reading is paused at one. */
    public boolean isActive() {
        return mode() != PlaybackState.IDLE;
    }

    @Override
    public boolean isEditing() {
        return isActive();
    }

    @Override
    public void finishEdit() {
        stop();
    }

    /** Stops reading. */
    public void stop() {
        this.playback.halt();
        this.pendingEntry = null;
        this.modeState.setValue(PlaybackState.IDLE);
    }

    /** Shuts the text-to-speech engine down once the player is done with. */
    public void release() {
        this.speech.shutdown();
    }

    /** Reads from the sentence at index on, dropping what was being read. */
    public void select(int index) {
        ReadAloudSentence sentence = (ReadAloudSentence) this.entries.get(index);
        this.playback.halt();
        this.current.setValue(sentence);
        this.pendingEntry = sentence;
        this.modeState.setValue(PlaybackState.PLAYING);
        if (this.speechReady) {
            synthesize(sentence);
        }
    }

    private void onSpeechReady(int status) {
        this.speechReady = status == TextToSpeech.SUCCESS;
        ReadAloudSentence pending = this.pendingEntry;
        if (pending == null) {
            return;
        }
        if (this.speechReady) {
            synthesize(pending);
        } else {
            onSoundFailed(utteranceId(pending));
        }
    }

    private void synthesize(ReadAloudSentence sentence) {
        if (sentence.language != null) {
            this.speech.setLanguage(Locale.forLanguageTag(sentence.language));
        }
        this.speech.setSpeechRate(AppSettings.readAloudRate.getFloatValue());
        this.soundDir.mkdirs();
        int result = this.speech.synthesizeToFile(sentence.spoken, new Bundle(), soundFile(sentence), utteranceId(sentence));
        if (result != TextToSpeech.SUCCESS) {
            onSoundFailed(utteranceId(sentence));
        }
    }

    /** Plays the sentence whose sound is ready, unless another one was chosen meanwhile. */
    private void onSoundReady(String utteranceId) {
        ReadAloudSentence sentence = this.pendingEntry;
        if (sentence == null || !utteranceId(sentence).equals(utteranceId)) {
            return;
        }
        this.pendingEntry = null;
        if (!this.playback.play(soundFile(sentence), () -> onSentenceDone(sentence))) {
            this.modeState.setValue(PlaybackState.PAUSED);
        }
    }

    /** A sentence that cannot be spoken pauses reading at it. */
    private void onSoundFailed(String utteranceId) {
        ReadAloudSentence sentence = this.pendingEntry;
        if (sentence == null || !utteranceId(sentence).equals(utteranceId)) {
            return;
        }
        this.pendingEntry = null;
        this.modeState.setValue(PlaybackState.PAUSED);
    }

    /** Goes on with the next sentence; after the last one there is nothing left to read. */
    private void onSentenceDone(ReadAloudSentence sentence) {
        if (currentEntry() != sentence || mode() != PlaybackState.PLAYING) {
            return;
        }
        int next = sentence.index + 1;
        if (next < this.entries.size()) {
            select(next);
        } else {
            this.modeState.setValue(PlaybackState.IDLE);
        }
    }

    private File soundFile(ReadAloudSentence sentence) {
        return new File(this.soundDir, "sentence-" + sentence.index + ".wav");
    }

    private static String utteranceId(ReadAloudSentence sentence) {
        return "sentence-" + sentence.index;
    }
}
