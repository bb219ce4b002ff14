package unnamed

/** One author of a document as sent to the reference server: first and last name. */
data class AuthorName(
    /** Given name(s); left out of the request when blank. */
    val firstName: String,
    /** Family name; always sent, even when empty. */
    val lastName: String,
)
