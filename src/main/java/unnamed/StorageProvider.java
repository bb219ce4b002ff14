package unnamed;

/**
 * Gives services the storage they keep their files in; looked up in a component registry.
 */
public interface StorageProvider {
}
