/*
 * Races connection attempts. find asks the planner for plans and runs each one that is not yet
 * ready as a scheduled ConnectTask. It polls releasedQueue for their outcomes and starts another
 * attempt at most every 250 ms while others are still pending. The first outcome with neither a
 * next plan nor a failure cancels the rest and is finished and returned. connectionsToCancel holds
 * the in-flight plans; cancelAndRecycleAll drains it and puts their retries back on the planner.
 * IOExceptions are gathered, and later ones are added as suppressed on the first.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public final class ConnectionInterceptor implements ConnectionFinder {
    /**
     * Set to the current nanoTime plus 250 ms each time an attempt is started. While a plan is
     * pending, no new attempt starts before this time.
     */
    public long idleAtNanos;
    public final CopyOnWriteArrayList<ConnectPlan> connectionsToCancel = new CopyOnWriteArrayList<>();
    public final LinkedBlockingDeque<ConnectOutcome> releasedQueue = new LinkedBlockingDeque<>();
    public final TaskScheduler taskRunner;
    public final ConnectionPlanner exchangeFinder;

    public ConnectionInterceptor(ConnectionPlanner connectionPlanner, TaskScheduler taskScheduler) {
        taskScheduler.getClass();
        this.exchangeFinder = connectionPlanner;
        this.taskRunner = taskScheduler;
        this.idleAtNanos = Long.MIN_VALUE;
    }

    /**
     * Returns an outcome at once for a ready plan or for one whose planning threw. Otherwise it
     * schedules the plan to connect in the background and returns null, as it also does when the
     * planner has nothing left.
     */
    public final ConnectOutcome connectOrQueue() {
        ConnectionPlanner planner = this.exchangeFinder;
        if (!planner.hasNext(null)) {
            return null;
        }
        ConnectPlan selectRoutes;
        try {
            selectRoutes = planner.plan();
        } catch (Throwable th) {
            // A planning failure is wrapped so it comes back through the plan's result like any
            // other outcome.
            selectRoutes = new FailedConnectPlan(th);
        }
        if (selectRoutes.isReady()) {
            return new ConnectOutcome(selectRoutes, null, 6);
        }
        if (selectRoutes instanceof FailedConnectPlan) {
            return ((FailedConnectPlan) selectRoutes).result;
        }
        // The plan is registered before scheduling, so cancelAndRecycleAll can reach it even if
        // its task has not started yet.
        this.connectionsToCancel.add(selectRoutes);
        // The task name holds the redacted address URL.
        String name = NetNames.clientName + " connect " + planner.getAddress().url.redact();
        this.taskRunner.newQueue().schedule(new ConnectTask(name, selectRoutes, this), 0L);
        return null;
    }

    /**
     * Cancels every pending plan, adds each non-null retry to the end of the planner's deferred
     * plans, then empties the list. CopyOnWriteArrayList iterates over a snapshot, so concurrent
     * changes don't disturb the loop.
     */
    public final void cancelAndRecycleAll() {
        CopyOnWriteArrayList copyOnWriteArrayList = this.connectionsToCancel;
        Iterator iterator = copyOnWriteArrayList.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            ConnectPlan plan = (ConnectPlan) iterator.next();
            plan.cancel();
            ConnectPlan retry = plan.retry();
            if (retry != null) {
                this.exchangeFinder.getDeferredPlans().addLast(retry);
            }
        }
        copyOnWriteArrayList.clear();
    }

    @Override
    public final PooledConnection find() {
        try {
            IOException firstException = null;
            try {
                // Keeps going while attempts are pending or the planner still has plans.
                // Cancellation is checked on every pass.
                while (!this.connectionsToCancel.isEmpty() || this.exchangeFinder.hasNext(null)) {
                    if (this.exchangeFinder.isCanceled()) {
                        throw new IOException("Canceled");
                    }
                    SchedulerBackend backend = this.taskRunner.backend;
                    long now = System.nanoTime();
                    long awaitNanos = this.idleAtNanos - now;
                    ConnectOutcome outcome;
                    // Start a new attempt only when none is in flight or the stagger delay has passed.
                    if (!this.connectionsToCancel.isEmpty() && awaitNanos > 0L) {
                        outcome = null;
                    } else {
                        outcome = connectOrQueue();
                        // Example: after an attempt starts at t=0, the loop waits up to 250 ms for
                        // an outcome, then may start the next attempt at t=250 ms if none has
                        // finished.
                        awaitNanos = 250000000L;
                        this.idleAtNanos = now + 250000000L;
                    }
                    if (outcome == null) {
                        // The poll waits at most the remaining stagger time, so the loop wakes in
                        // time to start the next attempt.
                        if (!this.connectionsToCancel.isEmpty()
                                && (outcome = this.releasedQueue.poll(awaitNanos, TimeUnit.NANOSECONDS)) != null) {
                            this.connectionsToCancel.remove(outcome.plan);
                        } else {
                            outcome = null;
                        }
                        if (outcome == null) {
                            // No outcome yet, so go back to the top, where the next staggered
                            // attempt may start.
                            continue;
                        }
                    }
                    ConnectPlan plan = outcome.plan;
                    // A clean outcome wins. All other attempts are cancelled before connectTlsEtc
                    // finishes this plan, and only a clean result from that step is returned.
                    if (outcome.nextPlan == null && outcome.failure == null) {
                        cancelAndRecycleAll();
                        if (!plan.isReady()) {
                            outcome = plan.connectTlsEtc();
                        }
                        if (outcome.nextPlan == null && outcome.failure == null) {
                            return outcome.plan.handleSuccess();
                        }
                    }
                    Throwable failure = outcome.failure;
                    if (failure != null) {
                        // A failure that is not an IOException ends the whole search at once.
                        if (!(failure instanceof IOException)) {
                            throw failure;
                        }
                        if (firstException == null) {
                            firstException = (IOException) failure;
                        } else {
                            ExceptionChains.addSuppressed(firstException, failure);
                        }
                    }
                    ConnectPlan nextPlan = outcome.nextPlan;
                    if (nextPlan != null) {
                        // A follow-up plan goes to the front, so it is tried before other deferred
                        // plans.
                        this.exchangeFinder.getDeferredPlans().addFirst(nextPlan);
                    }
                }
            } finally {
                // Runs on every exit path, so no attempt outlives a return or a throw.
                cancelAndRecycleAll();
            }
            // No plan is left: report the first connect failure.
            firstException.getClass();
            throw firstException;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final ConnectionPlanner getPlanner() {
        return this.exchangeFinder;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
