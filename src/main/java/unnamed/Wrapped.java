package unnamed;

/** Content held in a wrapper (MultiFunction kind 7 unwraps it). */
public final class Wrapped {
    public Object content;
}
