package unnamed;

import android.app.Application;

/**
 * The process's handler of uncaught exceptions: it logs each one and then hands it on to the
 * handler that was the default before it, which ends the process as usual.
 */
public final class AppExceptionHandler implements Thread.UncaughtExceptionHandler {
    /** The default handler before this one; null when there was none. */
    private final Thread.UncaughtExceptionHandler previous;

    /**
     * Installs the new handler as the default. When the default is already one of these, as after
     * an earlier start in the same process, its previous handler is taken over, so every exception
     * is logged once.
     */
    public AppExceptionHandler(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        this.previous = current instanceof AppExceptionHandler ? ((AppExceptionHandler) current).previous : current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            AppLog.error("crash", "uncaught exception on thread " + thread.getName(), throwable.getClass().getName());
        } catch (Throwable ignored) {
            // Logging must not keep the exception from the previous handler.
        }
        Thread.UncaughtExceptionHandler handler = this.previous;
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        } else {
            // What the thread group prints when no default handler is set.
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            throwable.printStackTrace(System.err);
        }
    }
}
