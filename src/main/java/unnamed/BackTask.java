package unnamed;

/** What back runs in the reader when there is nothing to dismiss (ReaderActionTask): it closes the reader. */
public final class BackTask {
    private final Runnable action;

    public BackTask(Runnable action) {
        this.action = action;
    }

    /** Runs task. */
    public static void run(BackTask task) {
        task.action.run();
    }
}
