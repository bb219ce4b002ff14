package unnamed;

/** The base of task executors (androidx.arch.core's TaskExecutor), under its minified name. */
public abstract class ph8 {
}
