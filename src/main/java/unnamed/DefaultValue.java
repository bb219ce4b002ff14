package unnamed;

/** A default value: DefaultHolder keeps one shared and makes fresh ones. */
public final class DefaultValue {
    public DefaultValue() {
    }

    /** A default value built with flags (DefaultHolder passes 0). */
    public DefaultValue(int flags) {
    }
}
