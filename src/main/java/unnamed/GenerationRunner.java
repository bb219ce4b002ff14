package unnamed;

import com.bradania.mendeley.ai.TextGenerationException;

/** Runs one generation on the local text model, the session opened for it and closed after. */
public final class GenerationRunner {
    public final int threadMode;
    public final TextModel model;

    public GenerationRunner(int threadMode, TextModel model) {
        this.threadMode = threadMode;
        this.model = model;
    }

    /** The generated text of request, stopped when cancel says so; done is told when it is there. */
    public String run(GenerationRequest request, CancelBridge cancel, Callback done) throws TextGenerationException {
        if (model.file == null) {
            throw new TextGenerationException(TextGenerationError.UNAVAILABLE);
        }
        TextGenerationSession session = PaperTools.Companion.loadLlamaSession(model.file.getPath(), threadMode, "");
        try {
            String text = session.generate(request.prompt, request.systemPrompt, null, cancel).text;
            if (done != null) {
                done.invoke();
            }
            return text;
        } finally {
            session.close();
        }
    }
}
