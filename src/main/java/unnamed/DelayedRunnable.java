/*
 * Pairs a Runnable with the long passed to DelayedTask; running this object runs the wrapped task
 * on the caller's thread.
 */
package unnamed;

public final class DelayedRunnable extends DelayedTask {

    public final Runnable task;

    @Override
    public final String toString() {
        // Appends the task's own string directly after DelayedTask's text, with no separator.
        return new StringBuilder(super.toString()).append(this.task).toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.run();
    }

    public DelayedRunnable(long j, Runnable runnable) {
        super(j);
        this.task = runnable;
    }
}
