/*
 * Interface with a single abstract method, so a lambda taking one Object can implement it.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object obj);
}
