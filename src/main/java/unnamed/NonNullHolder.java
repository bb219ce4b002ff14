/*
 * Wraps one HeldValue and rejects null at construction through getClass.
 */
package unnamed;

public final class NonNullHolder {
    public final HeldValue ref;

    public NonNullHolder(HeldValue value) {
        value.getClass();
        this.ref = value;
    }
}
