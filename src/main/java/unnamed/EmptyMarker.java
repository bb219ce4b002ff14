/*
 * Declares a BaseMarker subtype that adds no fields or behavior.
 */
package unnamed;

public final class EmptyMarker extends BaseMarker {}
