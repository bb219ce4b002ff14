/*
 * ClosureGroup2 subclass that adds one public, mutable DrawFunction field.
 */
package unnamed;

public final class StateHolder3 extends ClosureGroup2 {
    public DrawFunction source;
}
