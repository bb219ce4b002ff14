/*
 * Identifies an attribute by name and type, with value equality over both and a non-blank name
 * required.
 */
package unnamed;

public final class AttributeKey {
    public final String name;
    public final AttributeType type;

    public AttributeKey(String name, AttributeType type) {
        this.name = name;
        this.type = type;
        if (!CharSets.isBlank(name)) {
            return;
        }
        // The fields are already set, but a blank name still ends in a throw, so no key with a
        // blank name is returned.
        ErrorLog.fail("Name can't be blank");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AttributeKey) && this.name.equals(((AttributeKey) obj).name) && this.type.equals(((AttributeKey) obj).type);
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same two fields as equals, so equal keys hash equally.
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "AttributeKey: " + this.name;
    }
}
