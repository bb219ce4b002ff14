package unnamed;

/** The options a PromptRequest is sent with. */
public interface PromptOptions {
}
