package unnamed

/**
 * The glyph address of one annotation, as AnnotationPayloadEncoder sends it to the core: its
 * [positions] and the [glyphs] they cover, null to remove the address.
 */
class AnnotationGlyphs(
    @JvmField val localId: String,
    @JvmField val positions: List<AnnotationPosition>,
    @JvmField val glyphs: GlyphSet?,
)

/** A glyph address: the covered glyphs of each page, written with its [version] ("v"). */
class GlyphSet(
    @JvmField val pages: ArrayList<GlyphPage>,
    @JvmField val version: Int,
)

/**
 * The covered glyphs of one [page]: the page's glyph [count] and text [digest], which tell the same
 * page again, and the [runs] of glyph indices, each inclusive.
 */
class GlyphPage(
    @JvmField val page: Int,
    @JvmField val count: Int,
    @JvmField val digest: String,
    @JvmField val runs: ArrayList<hg2>,
)
