// Stand-in for androidx.compose.runtime.Composer.Companion under its minified name, as the Java
// composables compare a remembered value with its empty-slot marker a.
package unnamed;

/** Constants of the composer. */
public final class no0 {

    /** Composer.Companion.getEmpty(): what rememberedValue returns for a slot that holds nothing yet. */
    public static final Object a = Composers.EMPTY;

    private no0() {
    }
}
