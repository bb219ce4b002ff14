package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/** A check handed to a long native call; kind 21 answers whether job stopped being active, so the call stops early. */
public final class RetryLambda implements Function0<Boolean> {
    public final int kind;
    public final Job job;

    public RetryLambda(int kind, Job job) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public Boolean invoke() {
        switch (this.kind) {
            case 21:
                return !this.job.isActive();
            default:
                throw new IllegalStateException("no check of kind " + this.kind);
        }
    }
}
