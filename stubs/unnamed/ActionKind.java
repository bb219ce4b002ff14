// Stand-in for the phases of io.ktor.client.statement.HttpReceivePipeline under a made-up name:
// DEFAULT is Before, the first phase a response passes.
package unnamed;

import io.ktor.client.statement.HttpReceivePipeline;
import io.ktor.util.pipeline.PipelinePhase;

/** The receive pipeline's phases that a plugin intercepts. */
public final class ActionKind {
    public static final PipelinePhase DEFAULT = HttpReceivePipeline.Phases.getBefore();

    private ActionKind() {
    }
}
