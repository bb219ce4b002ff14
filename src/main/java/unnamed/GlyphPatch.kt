package unnamed

import org.json.JSONObject

/** The glyph address of one annotation ({localId, positions, glyphs}), as the core's set-glyphs payload holds it. */
class GlyphPatch(val json: JSONObject)
