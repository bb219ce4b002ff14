// Stand-ins for OkHttp 5's connection planning (RoutePlanner, its Plan and ConnectResult,
// FailedPlan, ExchangeFinder, RealConnection), which served OkHttp 4.12 lacks, under the names
// ConnectionInterceptor (OkHttp 5's FastFallbackExchangeFinder) gives them: the smallest shapes it
// runs on. Its connect tasks run on served OkHttp's own TaskRunner and TaskQueue.
package unnamed

import okhttp3.HttpUrl
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import java.util.Deque

/** A connection in the pool, the result of a finished plan. */
open class PooledConnection

/** Where connections go: the address's [url]. */
class PlanAddress(@JvmField val url: HttpUrl)

/** One way of connecting: a TCP step, then TLS and the rest. */
interface ConnectPlan {
    fun isReady(): Boolean
    fun connectTcp(): ConnectOutcome
    fun connectTlsEtc(): ConnectOutcome
    fun handleSuccess(): PooledConnection
    fun cancel()
    fun retry(): ConnectPlan?
}

/** What a connect step gave: done, a [nextPlan] to try, or a [failure]. */
class ConnectOutcome(@JvmField val plan: ConnectPlan, @JvmField val nextPlan: ConnectPlan? = null, @JvmField val failure: Throwable? = null) {
    /** Kotlin's default-argument form as the caller reaches it: neither next plan nor failure. */
    constructor(plan: ConnectPlan, unused: Any?, defaults: Int) : this(plan)
}

/** A plan that could not be made; its [result] carries the failure. */
class FailedConnectPlan(failure: Throwable) : ConnectPlan {
    @JvmField val result = ConnectOutcome(this, null, failure)
    override fun isReady() = false
    override fun connectTcp() = result
    override fun connectTlsEtc() = result
    override fun handleSuccess(): PooledConnection = error("unexpected call")
    override fun cancel() = error("unexpected cancel")
    override fun retry(): ConnectPlan = error("unexpected retry")
}

/** Makes the plans of one call. */
interface ConnectionPlanner {
    fun isCanceled(): Boolean
    fun plan(): ConnectPlan
    fun hasNext(failedConnection: PooledConnection?): Boolean
    fun getAddress(): PlanAddress
    fun getDeferredPlans(): Deque<ConnectPlan>
}

/** Finds a connection for a call. */
interface ConnectionFinder {
    fun find(): PooledConnection
    fun getPlanner(): ConnectionPlanner
}

/** OkHttp's TaskRunner [runner] with its [backend] as a field. */
class TaskScheduler(runner: TaskRunner) {
    private val runner = runner
    @JvmField val backend = SchedulerBackend(runner.backend)
    fun newQueue(): TaskQueue = runner.newQueue()
}

/** The TaskRunner's clock and threads. */
class SchedulerBackend(@JvmField val backend: TaskRunner.Backend)

/** Runs [plan]'s TCP step and hands its outcome to [finder] while the plan is still wanted. */
class ConnectTask(name: String, private val plan: ConnectPlan, private val finder: ConnectionInterceptor) : Task(name) {
    override fun runOnce(): Long {
        val outcome = try { plan.connectTcp() } catch (e: Throwable) { ConnectOutcome(plan, null, e) }
        if (plan in finder.connectionsToCancel) finder.releasedQueue.put(outcome)
        return -1L
    }
}

object NetNames {
    const val clientName = "OkHttp"
}

object ExceptionChains {
    @JvmStatic fun addSuppressed(first: Throwable, next: Throwable) = first.addSuppressed(next)
}
