package unnamed;

/** The common supertype of the app's loggers; it declares no members. */
public interface LoggerBase {
}
