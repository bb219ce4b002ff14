package unnamed;

/**
 * Builder over a message that adds nothing to BuilderBase.
 */
public final class ForwardingContinuation extends BuilderBase implements BuilderContract {
	public ForwardingContinuation(final MessageBase message) {
		super(message);
	}
}
