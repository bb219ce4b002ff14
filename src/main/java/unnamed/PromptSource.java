package unnamed;

/** Where a PromptRequest's text comes from. */
public interface PromptSource {
}
