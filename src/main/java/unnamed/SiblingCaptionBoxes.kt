package unnamed

/** Gives, for a caption, the boxes of the other captions on its page. */
class SiblingCaptionBoxes(private val captions: ArrayList<FigureCaption>) : (FigureCaption) -> List<LayoutBox> {
    override fun invoke(caption: FigureCaption): List<LayoutBox> = DefaultAuthSettings.siblingBoxes(captions, caption)
}
