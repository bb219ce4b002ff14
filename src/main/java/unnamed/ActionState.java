package unnamed;

/** An action target that knows whether its action is still active. */
public class ActionState implements ActionTarget {
    /** True while the action runs; cleared when the action is dropped. */
    public boolean active;
}
