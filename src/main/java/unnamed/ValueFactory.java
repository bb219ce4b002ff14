package unnamed;

/** Makes a value when one is needed. */
public interface ValueFactory {
    Object create();
}
