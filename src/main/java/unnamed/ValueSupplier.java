/*
 * Declares one no-argument get method returning an untyped value.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
