// Stands in for kotlin.jvm.internal.Ref.BooleanRef, the box a Kotlin lambda uses for a captured var
// Boolean, under a made-up name whose field is value.
package unnamed;

/** A boolean that code and the lambdas it hands out update together. */
public final class BooleanFlag {
    public boolean value;
}
