// Stands in for androidx.glance.action.ActionModifier under a made-up name: what a click runs.
package unnamed;

public final class ClickableModifier extends ModifierElement {
    public final Object action;

    public ClickableModifier(Object action) {
        this.action = action;
    }
}
