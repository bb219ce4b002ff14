package unnamed;

/** The context menu's primary item: closes the menu, hands the text to the action, then runs onClick. */
public final class LambdaC implements nv1 {
    private final po3 menuExpanded;
    private final pv1 action;
    private final String text;
    private final nv1 onClick;

    public LambdaC(int kind, po3 menuExpanded, pv1 action, String text, nv1 onClick) {
        this.menuExpanded = menuExpanded;
        this.action = action;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        menuExpanded.setValue(Boolean.FALSE);
        action.invoke(text);
        return onClick.invoke();
    }
}
