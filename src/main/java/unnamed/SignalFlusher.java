package unnamed;

/** Sends what is queued and gives the result once it is done (SignalCache kind 5). */
public interface SignalFlusher {
    AsyncResult flushQueued();
}
