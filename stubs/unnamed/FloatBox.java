// Stands in for kotlin.jvm.internal.Ref.FloatRef, the box a Kotlin lambda uses for a captured var
// Float, under a made-up name whose field is value.
package unnamed;

/** A float that code and the lambdas it hands out update together. */
public final class FloatBox {
    public float value;
}
