package unnamed

/**
 * What asked for the in-app review prompt; [key] is sent as the "trigger" of the Review.prompted
 * event.
 */
class ReviewTrigger(val key: String)
