package unnamed;

/**
 * The pending answer of the own-key consent dialog: ConsentGranted or ConsentInUse. No answer is
 * pending while the state holds null.
 */
public interface ConsentState {
}
