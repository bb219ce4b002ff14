package unnamed;

/**
 * What the read-aloud player is doing. The play/pause action goes by the ordinal: nothing while
 * IDLE, pausing while PLAYING, and playing on from the current sentence while PAUSED.
 */
public enum PlaybackState {
    /** Not playing, and there is nothing to play on from. */
    IDLE,
    /** A sentence is being played. */
    PLAYING,
    /** Playback was stopped and can go on from the current sentence. */
    PAUSED
}
