/*
 * Saved state for owner.resolve: invokeSuspend keeps the resumed value, sets resumeState's sign
 * bit, and calls resolve again with null arguments and this continuation.
 */
package unnamed;

public final class ResolveContinuation extends ContinuationBase {
	public final ItemResolver owner;

	public LockHandle context;
	public ItemStore session;
	public ResolvedResource resource;
	public Object result;
	public int resumeState;

	ResolveContinuation(ItemResolver resolver, ContinuationBase continuation) {
		super(continuation);
		this.owner = resolver;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resumeState |= Integer.MIN_VALUE;
		return this.owner.resolve(null, null, this);
	}
}
