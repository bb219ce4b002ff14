package unnamed;

/** Listener type for transfers; {@link EmptyListener} is the implementation that reacts to nothing. */
public interface TransferListener {
}
