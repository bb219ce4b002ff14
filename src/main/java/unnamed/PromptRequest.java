package unnamed;

import kotlin.jvm.functions.Function1;

/** A prompt to run: its source, options, and the callbacks for the answer and for a failure. */
public final class PromptRequest {
    public final PromptSource source;
    public final PromptOptions options;
    public final Function1 onResult;
    public final Function1 onError;

    public PromptRequest(PromptSource source, PromptOptions options, Function1 onResult, Function1 onError) {
        this.source = source;
        this.options = options;
        this.onResult = onResult;
        this.onError = onError;
    }
}
