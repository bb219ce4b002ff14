/*
 * Sets the menu's expanded state to false when invoked; the constructor's kind is ignored.
 */
package unnamed;

/** Closes the context menu. */
public final class DismissLambda implements nv1 {
    private final po3 menuExpanded;

    public DismissLambda(po3 menuExpanded, int kind) {
        this.menuExpanded = menuExpanded;
    }

    @Override
    public Object invoke() {
        menuExpanded.setValue(Boolean.FALSE);
        return ca7.a;
    }
}
