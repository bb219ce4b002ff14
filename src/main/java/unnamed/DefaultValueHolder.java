package unnamed;

/** Holds the shared default value that DefaultValues2 reads. */
public final class DefaultValueHolder {
    public static final DefaultValueHolder DEFAULT = new DefaultValueHolder();
}
