/*
 * Delayed entry due at timeNanos that, when run, hands its task to the owning job to execute.
 */
package unnamed;

public final class ScheduledTask extends DelayedTask
{
    public final Task task;

    public final ActiveJob job;

    public ScheduledTask(Task block, long timeNanos, ActiveJob job) {
        super(timeNanos);
        this.task = block;
        this.job = job;
    }

    @Override
    public final void run() {
        this.job.execute(this.task);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        // The job's text follows the base text with no separator.
        builder.append(this.job);

       return builder.toString();
    }
}
