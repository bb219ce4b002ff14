package unnamed;

/** Decodes a page from the native core: a UTF-8 JSON object whose "items" array lists its glyph runs. */
public final class PageDecoder {
    private PageDecoder() {
    }

    public static PageModel decode(byte[] data) {
        return new PageModel(SpanDecoder.objects(data, "items"), null, null);
    }
}
