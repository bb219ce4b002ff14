package unnamed;

/** A text to generate: the prompt and the system prompt that goes before it (null for none). */
public final class GenerationRequest {
    public final String prompt;
    public final String systemPrompt;

    public GenerationRequest(String prompt, String systemPrompt) {
        this.prompt = prompt;
        this.systemPrompt = systemPrompt;
    }
}
