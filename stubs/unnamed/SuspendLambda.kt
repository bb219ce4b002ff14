// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda, the base class of compiled suspend
// lambdas, under the name the decompiled code uses. The real class is internal to Kotlin, so this
// one does its work: a continuation that reruns invokeSuspend on every resume and hands the
// finished value (or failure) on to the continuation it was created for.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A suspend lambda of [arity] parameters; subclasses supply [create] and [invokeSuspend]. */
abstract class SuspendLambda(
    @JvmField val arity: Int,
    /** Where the lambda's result goes; null for an instance that only creates running ones. */
    @JvmField val completion: Continuation<*>?,
) : Continuation<Any?> {

    /** A fresh instance of a lambda without argument that completes into [completion]; such lambdas override it. */
    open fun create(completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    /** A fresh instance of a one-argument lambda for [value]; lambdas that take an argument override it. */
    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Any?, Continuation) has not been overridden")

    /** Runs the body from its current label with the raw result of the last suspension. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    /** Resumes the body; once it finishes, its value or failure resumes [completion]. */
    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result.getOrThrow())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        @Suppress("UNCHECKED_CAST")
        (completion as Continuation<Any?>).resumeWith(outcome)
    }
}
