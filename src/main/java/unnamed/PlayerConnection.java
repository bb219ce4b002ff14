package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** The read-aloud player's hold on the system's audio: its audio focus, asked for while it reads. */
public final class PlayerConnection {
    private final AudioManager audioManager;
    private final AudioFocusRequest focusRequest;

    public PlayerConnection(Context context) {
        this.audioManager = context.getSystemService(AudioManager.class);
        this.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .build();
    }

    /** Asks for the audio focus; true when it was given. */
    public boolean requestFocus() {
        return audioManager == null || audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /** Gives the audio focus back. */
    public void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
        }
    }
}
