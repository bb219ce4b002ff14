/*
 * Passes its fi8 argument to the StateAdapter constructor and adds no behavior of its own.
 */
package unnamed;

public final class ForwardingContinuation extends StateAdapter implements bj8 {
	public ForwardingContinuation(final fi8 message) {
		super(message);
	}
}
