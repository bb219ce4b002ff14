package unnamed;

import kotlin.jvm.functions.Function0;

/** Tells a generation to stop once its job is no longer active; the action runs when it stops so. */
public final class CancelBridge implements Function0<Boolean> {
    public final JobHandle job;
    public final Action action;
    public final int kind;

    public CancelBridge(JobHandle job, Action action, int kind) {
        this.job = job;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        boolean cancelled = job != null && !job.isActive();
        if (cancelled && action != null) {
            action.invoke();
        }
        return cancelled;
    }
}
