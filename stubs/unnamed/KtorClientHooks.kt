// Stand-ins for Ktor client classes under their minified names (Ktor is served: each wraps the
// real one): e62 is io.ktor.client.HttpClient, o72 its HttpRequestPipeline, ps1 a PipelinePhase,
// and j6 the interceptor that a client hook (ol5) puts into the request pipeline to run a
// plugin's handler.
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.pipeline.PipelinePhase
import kotlin.coroutines.Continuation

/** An HttpClient; l is its request pipeline. */
class e62(@JvmField val client: HttpClient) {
    @JvmField
    val l = o72(client.requestPipeline)
}

/** A client's request pipeline; f inserts a phase, g adds an interceptor. */
class o72(@JvmField val pipeline: HttpRequestPipeline) {

    /** Inserts phase right after reference. */
    fun f(reference: ps1, phase: ps1) {
        pipeline.insertPhaseAfter(reference.phase, phase.phase)
    }

    /** Runs interceptor for every request that reaches phase. */
    fun g(phase: ps1, interceptor: j6) {
        pipeline.intercept(phase.phase, interceptor)
    }

    companion object {
        /** The phase in which the request body is rendered into content. */
        @JvmField
        val l = ps1(HttpRequestPipeline.Render)
    }
}

/** A pipeline phase. The minified constructor takes the phase's name and the merged class's id. */
class ps1(@JvmField val phase: PipelinePhase) {
    constructor(name: String, classId: Int) : this(PipelinePhase(name))
}

/**
 * The interceptor a client hook installs for a plugin's handler, a suspend (request, content) ->
 * replacement lambda. Kind 0 hands on only subjects that are already rendered content (the
 * request body on its way out); kind 1 hands on every subject. When the handler returns a value,
 * the pipeline goes on with it in place of the subject.
 */
class j6(
    private val handler: ew1,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (PipelineContext<Any, HttpRequestBuilder>, Any) -> Unit {

    override suspend fun invoke(context: PipelineContext<Any, HttpRequestBuilder>, subject: Any) {
        if (kind == 0 && subject !is OutgoingContent) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val call = handler as suspend (Any?, Any?) -> Any?
        val replacement = call(context.context, subject) ?: return
        context.proceedWith(replacement)
    }
}
