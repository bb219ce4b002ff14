package unnamed;

public final class TextValue extends ValueNode {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
