package unnamed;

/** The value a batch's chain of actions starts from (SignalCache kind 5). */
public final class Pending {
}
