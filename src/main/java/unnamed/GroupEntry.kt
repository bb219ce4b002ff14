package unnamed

/** One group the signed-in account belongs to, as the reference server lists it. */
data class GroupEntry(
    val id: String,
    /** The group's name; "" when the server gives none. */
    val name: String,
)
