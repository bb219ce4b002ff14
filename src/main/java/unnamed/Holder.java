package unnamed;

/** The common supertype of value holders; it declares no members. */
public interface Holder {
}
