package unnamed;

import org.json.JSONObject;

/** Reads the glyph address of an annotation from its anchor's "glyphs" object. */
public final class GlyphParser {
    private GlyphParser() {
    }

    /** The glyph address that glyphs holds; null when there is no "glyphs" object. */
    public static Address parse(JSONObject glyphs) {
        return glyphs == null ? null : new Address(glyphs.toString());
    }
}
