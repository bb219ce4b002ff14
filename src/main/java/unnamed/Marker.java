/*
 * Empty class that implements Tagged and has no members of its own.
 */
package unnamed;

public final class Marker implements Tagged {}
