package unnamed;

public final class ListenerDelegate implements ListenerHandle {
    public final ListenerTarget delegate;
    public ListenerDelegate(ListenerTarget target) {
        this.delegate = target;
    }
}
