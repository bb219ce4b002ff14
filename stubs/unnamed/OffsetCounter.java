// Stands in for kotlin.jvm.internal.Ref.LongRef, the box a Kotlin lambda uses for a captured var
// Long, under a made-up name whose field is position.
package unnamed;

/** A long that code and the lambdas it hands out update together. */
public final class OffsetCounter {
    public long position;
}
