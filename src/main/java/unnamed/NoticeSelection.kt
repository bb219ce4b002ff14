package unnamed

/** The family notice picked to show, and the rule that let it show (null when its entry has none). */
data class NoticeSelection(
    @JvmField val notice: NoticeEntry,
    @JvmField val rule: NoticeRule?,
)
