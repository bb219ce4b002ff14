package unnamed

import java.text.Normalizer

/** Puts locations in one form, so the same place compares equal however it was typed. */
object LocationNormalizer {
    /** location without surrounding whitespace, in Unicode NFC. */
    @JvmStatic
    fun normalize(location: String): String? = Normalizer.normalize(location.trim(), Normalizer.Form.NFC)
}
