package unnamed

/** The AI settings in use, for code outside the settings screen; null until the app sets them. */
object InferenceRegistry {
    @JvmField @Volatile var settings: InferenceSettings? = null
}
