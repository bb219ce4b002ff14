package unnamed;

/** Gives a value worked out when it is asked for. */
public interface ComputedSource {
    Object compute();
}
