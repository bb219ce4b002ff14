/*
 * Abstract subclass of sr9 that declares no members of its own.
 */
package unnamed;

public abstract class SharedBase extends sr9 {}
