package unnamed

/** The restart block of NoticeBanner: runs it again with the composer it is given. */
class UpdateBlock(
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val isDebug: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        NoticeBannerKt.NoticeBanner(ChangedFlags.update(this.changed or 1), composer as cx1, isDebug)
        return Unit
    }
}
