package unnamed;

/** The id under which a widget action's callback is registered. */
public final class ActionIdHolder {
    public final int id;

    public ActionIdHolder(int id) {
        this.id = id;
    }
}
