package unnamed

/** A figure, table, algorithm or scheme caption found on a page: its id, 0-based page, box and kind. */
class FigureCaption(
    @JvmField val id: String,
    @JvmField val page: Int,
    @JvmField val box: LayoutBox,
    @JvmField val kind: CaptionKind,
)
