package unnamed;

/**
 * The glyph address of a stored highlight: the "glyphs" object of the highlight's anchor, kept as
 * the JSON text it was read from. Two addresses are equal when their text is.
 */
public final class Address {
    /** The anchor's "glyphs" object as JSON text. */
    public final String json;

    public Address(String json) {
        json.getClass();
        this.json = json;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Address && json.equals(((Address) other).json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return "Address(json=" + json + ")";
    }
}
