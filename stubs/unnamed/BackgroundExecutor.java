package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** ML Kit's background executor: one shared background thread. */
public enum BackgroundExecutor implements Executor {
    INSTANCE;

    private final Executor thread = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
