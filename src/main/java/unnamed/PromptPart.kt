package unnamed

/**
 * One piece of a prompt for the local model. Pieces of the chat template are tokenized with their
 * special tokens; the system and user texts are not, so text from them can't act as a marker.
 */
data class PromptPart(
    @JvmField val text: String,
    /** True for a piece of the chat template, false for the system or user text. */
    @JvmField val isTemplate: Boolean,
)
