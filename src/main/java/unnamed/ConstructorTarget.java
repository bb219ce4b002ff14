package unnamed;

/** The class whose no-argument constructor NewInstanceReference refers to. */
public final class ConstructorTarget {
}
