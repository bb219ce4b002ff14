/*
 * Abstract base that adds nothing to TriFunction; subclasses supply behavior.
 */
package unnamed;

public abstract class AbstractCallback implements TriFunction {
}
