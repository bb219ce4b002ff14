package unnamed;

/** Turns one value into another. */
public interface ServiceRegistrar {
    Object apply(Object obj);
}
