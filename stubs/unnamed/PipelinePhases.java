// Stand-in for the phases of io.ktor.client.request.HttpSendPipeline under a made-up name:
// requestPhase is State, where a request is about to go out, and responsePhase is Receive.
package unnamed;

import io.ktor.client.request.HttpSendPipeline;
import io.ktor.util.pipeline.PipelinePhase;

/** The send pipeline's phases that hooks intercept. */
public final class PipelinePhases {
    public static final PipelinePhase requestPhase = HttpSendPipeline.Phases.getState();
    public static final PipelinePhase responsePhase = HttpSendPipeline.Phases.getReceive();

    private PipelinePhases() {
    }
}
