package unnamed

/** The supplier a TranslationShareSync holds for values it has none of: it supplies none (null). */
object DefaultSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
