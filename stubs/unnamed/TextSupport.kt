package unnamed

/** Text helpers of the page text: the base schema part and whitespace normalizing. */
object TextSupport {
    @JvmField
    val BASE_SPEC: SchemaSpec = object : SchemaSpec {}

    /** text with each run of whitespace made one space; locale is unused. */
    fun normalize(text: String, locale: Any?): CharSequence = text.replace(Regex("\\s+"), " ")
}
