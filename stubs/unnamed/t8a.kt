// Stand-in under a minified name that the code calls for a font family's slant (FontSlant, the
// served FontStyle): a family named italic or oblique is ITALIC, any other NORMAL.
package unnamed

import java.util.Locale

/** The slant that a font family's name gives. */
object t8a {
    @JvmStatic
    fun slantOf(family: String): FontSlant {
        val name = family.lowercase(Locale.ROOT)
        return if ("italic" in name || "oblique" in name) FontSlant.ITALIC else FontSlant.NORMAL
    }
}
