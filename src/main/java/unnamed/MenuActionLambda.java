package unnamed;

/** A context menu item (kind 0 secondary, 1 tertiary): closes the menu, then runs onClick. */
public final class MenuActionLambda implements nv1 {
    private final nv1 onClick;
    private final po3 menuExpanded;

    public MenuActionLambda(nv1 onClick, po3 menuExpanded, int kind) {
        this.onClick = onClick;
        this.menuExpanded = menuExpanded;
    }

    @Override
    public Object invoke() {
        menuExpanded.setValue(Boolean.FALSE);
        return onClick.invoke();
    }
}
