// Stand-in for io.ktor.client.HttpClient as a client plugin's body sees it, under a made-up name:
// actions is the served client's receive pipeline, which the body intercepts.
package unnamed;

import io.ktor.client.HttpClient;
import io.ktor.client.statement.HttpReceivePipeline;
import io.ktor.util.pipeline.PipelinePhase;

import kotlin.jvm.functions.Function3;

/** The client that a plugin is built for. */
public final class EntityKind {
    public final HttpClient client;
    public final Actions actions;

    public EntityKind(HttpClient client) {
        this.client = client;
        this.actions = new Actions(client.getReceivePipeline());
    }

    /** The client's receive pipeline, through which every response passes. */
    public static final class Actions {
        public final HttpReceivePipeline pipeline;

        public Actions(HttpReceivePipeline pipeline) {
            this.pipeline = pipeline;
        }

        /** Runs block for each response in phase (intercept). */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void submit(PipelinePhase phase, Function3 block) {
            pipeline.intercept(phase, block);
        }
    }
}
