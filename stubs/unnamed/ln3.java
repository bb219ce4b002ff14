// Stands in for a library class under its minified name whose only use here is being built from an
// int (Defaults3 builds one and drops it).
package unnamed;

/** A value made from an int. */
public final class ln3 {
    public final int value;

    public ln3(int value) {
        this.value = value;
    }
}
