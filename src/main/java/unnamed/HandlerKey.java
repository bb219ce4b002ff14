package unnamed;

/** The jobs that a HandlerHost keeps one handler for. */
public enum HandlerKey {
    /** Fetching a file by its id into a local file. */
    DOWNLOAD
}
