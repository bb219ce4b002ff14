package unnamed;

/** Makes new holder instances and new maps. */
public interface InstanceSupplier {
    Object newInstance();

    Object newMap();
}
