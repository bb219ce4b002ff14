package unnamed

/** Which units of a document a translation share already translates. */
object ShareCoverage {
    /**
     * The units among [units] (unit key to source text) whose translation key, from [keyFunction],
     * has a non-blank text in [shared], with that translation. [targetLanguage] is the language of
     * the share the entries come from.
     */
    fun coveredUnits(
        shared: Map<String, SharedTranslation>,
        units: List<Map.Entry<String, String>>,
        keyFunction: (String) -> String,
        targetLanguage: String,
    ): Map<String, SharedTranslation> {
        val covered = LinkedHashMap<String, SharedTranslation>()
        for (unit in units) {
            val translation = shared[keyFunction(unit.value)] ?: continue
            if (translation.text.isNotBlank()) {
                covered[unit.key] = translation
            }
        }
        return covered
    }
}
