package unnamed;

/** A flag shared by every caller; MultiFunction kind 9 sets it, null while unset. */
public final class CachedFlag {
    public static volatile Boolean value;
}
