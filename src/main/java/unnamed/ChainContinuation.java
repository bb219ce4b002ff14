/*
 * Resumes AccountStore.getBibliography after a suspension: invokeSuspend keeps the resumed value,
 * sets the top bit of state, and re-enters getBibliography with itself as the continuation.
 */
package unnamed;

public final class ChainContinuation extends ContinuationBase {
	public Object result;
	public int state;
	public final AccountStore owner;

	public ChainContinuation(final AccountStore owner, final ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Marks the call as a resumption
		this.state |= Integer.MIN_VALUE;
		return this.owner.getBibliography(null, this);
	}
}
