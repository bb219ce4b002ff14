package unnamed;

/** A JSON number, true or false as JsonScanner reads it: its text exactly as written. */
public final class JsonLiteral {
    /** The literal's text, such as "12.5" or "true". */
    public final String text;

    public JsonLiteral(String text) {
        this.text = text;
    }

    /** The literal's text; Kotlin callers read it as content. */
    public String getContent() {
        return this.text;
    }

    /** The text, as the literal is written in JSON. */
    @Override
    public String toString() {
        return this.text;
    }
}
