package unnamed

/** Text input options: capitalization, auto-correct, single line, keyboard type and IME action. */
class OptionSet(
    @JvmField val capitalization: Int,
    @JvmField val autoCorrect: Boolean,
    @JvmField val singleLine: Boolean,
    @JvmField val keyboardType: Int,
    @JvmField val imeAction: Int,
)
