package unnamed

/** The feedback played when a long task, such as a bulk download, finishes. */
object CompletionFeedback {
    fun play() {
        Feedback.perform(FeedbackKind.DONE)
    }
}
