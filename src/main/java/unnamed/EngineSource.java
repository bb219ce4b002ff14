package unnamed;

/** Which translation engine a session runs on. */
public enum EngineSource {
    /** The downloaded multilingual model. */
    MULTILINGUAL,
    /** The engine shipped in the app's assets. */
    BUNDLED
}
