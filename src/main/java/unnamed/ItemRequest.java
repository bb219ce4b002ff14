package unnamed;

/** A request for the items of one folder. */
public final class ItemRequest {
    /** The folder whose items are asked for. */
    public final Folder target;

    public ItemRequest(Folder target) {
        this.target = target;
    }
}
