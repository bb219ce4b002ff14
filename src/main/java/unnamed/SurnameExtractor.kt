package unnamed

import java.util.Locale

/** Finds the family name in an author name written as one string. */
object SurnameExtractor {
    /** Lowercase words that belong to the family name that follows them ("van", "de la", ...). */
    private val PARTICLES = setOf("van", "von", "der", "den", "de", "del", "della", "di", "da", "la", "le", "du", "dos", "das", "ten", "ter", "bin", "al")

    /**
     * The family name of [name]: the text before the first comma in "Curie, Marie"; otherwise the
     * last word together with the particles before it, so "Johannes van der Waals" gives
     * "van der Waals". Null when the name has no words.
     */
    @JvmStatic
    fun extract(name: String): String? {
        val comma = name.indexOf(',')
        if (comma >= 0) {
            return name.substring(0, comma).trim().takeIf { it.isNotEmpty() }
        }
        val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return null
        var start = words.size - 1
        while (start > 1 && words[start - 1].lowercase(Locale.ROOT) in PARTICLES) {
            start--
        }
        return words.subList(start, words.size).joinToString(" ")
    }
}
