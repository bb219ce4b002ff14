package unnamed;

/** A field name paired with the kind of descriptor it is for (see {@link FieldDescriptor#tagged}). */
public final class TaggedName {
    public final int kind;
    public final String name;

    public TaggedName(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
