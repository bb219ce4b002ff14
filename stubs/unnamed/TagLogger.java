package unnamed;

/** Logs messages under one tag. */
public interface TagLogger {
    void log(String message);
}
