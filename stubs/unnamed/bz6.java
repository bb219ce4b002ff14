// Stands in for a class of code that R8 outlined from the app's Kotlin code under a minified name:
// here the hash step of a data class hashCode for a boolean property.
package unnamed;

/** The outlined helpers as the minified code calls them. */
public final class bz6 {
    private bz6() {
    }

    /** One step of a data class hashCode: (hash + Boolean.hashCode(value)) * multiplier. */
    public static int h(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
