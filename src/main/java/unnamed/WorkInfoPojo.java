package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * Stored state of a work request, convertible to a {@link WorkInfo} through {@link #toWorkInfo()}.
 */
public final class WorkInfoPojo {

    public final String workId;

    public final WorkInfo.State state;

    public final Data output;

    public final long initialDelay;

    public final long intervalDuration;

    public final long flexDuration;

    public final Constraints constraints;

    public final int runAttemptCount;

    public final BackoffPolicy backoffPolicy;

    public final long backoffDelayDuration;

    public final long lastEnqueueTime;

    public final int periodCount;

    public final int generation;

    public final long nextScheduleTimeOverride;

    public final int stopReason;

    @Override
    public final String toString() {
        return "WorkInfoPojo(id=" + workId +
                ", state=" + state +
                ", output=" + output +
                ", initialDelay=" + initialDelay +
                ", intervalDuration=" + intervalDuration +
                ", flexDuration=" + flexDuration +
                ", constraints=" + constraints +
                ", runAttemptCount=" + runAttemptCount +
                ", backoffPolicy=" + backoffPolicy +
                ", backoffDelayDuration=" + backoffDelayDuration +
                ", lastEnqueueTime=" + lastEnqueueTime +
                ", periodCount=" + periodCount +
                ", generation=" + generation +
                ", nextScheduleTimeOverride=" + nextScheduleTimeOverride +
                ", stopReason=" + stopReason +
                ", tags=" + tags +
                ", progress=" + progress +
                ")";
    }

    public final List tags;

    public final List progress;

    public final WorkInfo toWorkInfo() {
        Data progressValues;
        if (!progress.isEmpty()) {
            progressValues = (Data) progress.get(0);
        } else {
            progressValues = Data.EMPTY;
        }
        UUID id = UUID.fromString(workId);
        return new WorkInfo(
                id,
                state,
                new HashSet<>(tags),
                output,
                progressValues,
                runAttemptCount,
                generation,
                constraints,
                initialDelay,
                (intervalDuration == 0) ? null : new WorkInfo.PeriodicityInfo(intervalDuration, flexDuration),
                (state == WorkInfo.State.ENQUEUED ? WorkSpec.Companion.calculateNextRunTime(
                        state == WorkInfo.State.ENQUEUED && runAttemptCount > 0,
                        runAttemptCount,
                        backoffPolicy,
                        backoffDelayDuration,
                        lastEnqueueTime,
                        periodCount,
                        intervalDuration  != 0,
                        initialDelay,
                        flexDuration,
                        intervalDuration,
                        nextScheduleTimeOverride
                ) : Long.MAX_VALUE),
                stopReason
        );
    }

    public WorkInfoPojo(String workId, WorkInfo.State state, Data output, long initialDelay, long intervalDuration, long flexDuration, Constraints constraints, int runAttemptCount, BackoffPolicy backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride, int stopReason, List tags, List progress) {
        this.workId = workId;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.progress = progress;
    }

    @Override
    public final int hashCode() {
        int result = this.workId.hashCode() * 31;
        result = (result + this.state.hashCode()) * 31;
        result = (result + this.output.hashCode()) * 31;
        result = (FormatUtils.hashLong(this.initialDelay, result, 31));
        result = (FormatUtils.hashLong(this.intervalDuration, result, 31));
        result = (FormatUtils.hashLong(this.flexDuration, result, 31));
        result = (result + this.constraints.hashCode()) * 31;
        result = (CaseConverter.hashInt(this.runAttemptCount, result, 31));
        result = (result + this.backoffPolicy.hashCode()) * 31;
        result = (FormatUtils.hashLong(this.backoffDelayDuration, result, 31));
        result = (FormatUtils.hashLong(this.lastEnqueueTime, result, 31));
        result = (CaseConverter.hashInt(this.periodCount, result, 31));
        result = (CaseConverter.hashInt(this.generation, result, 31));
        result = (FormatUtils.hashLong(this.nextScheduleTimeOverride, result, 31));
        result = (CaseConverter.hashInt(this.stopReason, result, 31));
        result = (FormatUtils.hashObject(result, 31, this.tags));
        result = (result + this.progress.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkInfoPojo)) return false;

        WorkInfoPojo that = (WorkInfoPojo) other;
        return rh2.b(this.workId, that.workId) &&
                this.state == that.state &&
                rh2.b(this.output, that.output) &&
                this.initialDelay == that.initialDelay &&
                this.intervalDuration == that.intervalDuration &&
                this.flexDuration == that.flexDuration &&
                this.constraints.equals(that.constraints) &&
                this.runAttemptCount == that.runAttemptCount &&
                this.backoffPolicy == that.backoffPolicy &&
                this.backoffDelayDuration == that.backoffDelayDuration &&
                this.lastEnqueueTime == that.lastEnqueueTime &&
                this.periodCount == that.periodCount &&
                this.generation == that.generation &&
                this.nextScheduleTimeOverride == that.nextScheduleTimeOverride &&
                this.stopReason == that.stopReason &&
                this.tags.equals(that.tags) &&
                this.progress.equals(that.progress);
    }
}
