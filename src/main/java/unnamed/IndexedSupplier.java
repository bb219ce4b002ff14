/*
 * Gives a fixed value chosen by kind. Kind 2 gives a BenchmarkSample built from three constant
 * strings, and kind 3 gives the name from ModelFiles.defaults().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A value supplier told apart by kind: 2 gives BenchmarkRunner's sample, 3 its model's name. */
public final class IndexedSupplier implements Function0<Object> {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 2) {
            return new BenchmarkSample("de",
                    "The reader keeps your notes next to the page they belong to.",
                    "Der Reader bewahrt deine Notizen neben der Seite auf, zu der sie gehören.");
        }
        if (this.kind == 3) {
            return ModelFiles.defaults().name;
        }
        // Any kind other than 2 or 3 fails here on the first call, not when the supplier is built.
        throw new IllegalStateException("no supplier of kind " + this.kind);
    }
}
