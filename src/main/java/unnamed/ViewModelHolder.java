/*
 * Holds one ModelRef; getClass() throws NullPointerException on a null argument.
 */
package unnamed;

public final class ViewModelHolder {
    public final ModelRef model;

    public ViewModelHolder(ModelRef modelRef) {
        modelRef.getClass();
        this.model = modelRef;
    }
}
