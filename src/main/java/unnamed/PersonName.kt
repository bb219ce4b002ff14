package unnamed

/** One person's name, as an author of a document: given name(s) and family name. */
data class PersonName(
    @JvmField val givenName: String,
    @JvmField val familyName: String,
) {
    /** The given and family names joined by a space, leaving out blank parts; "" when both are blank. */
    fun fullName(): String = listOf(givenName.trim(), familyName.trim()).filter { it.isNotEmpty() }.joinToString(" ")
}
