/*
 * Resumes ListOwner.loadItems after a suspension: invokeSuspend keeps the resumed value, sets the
 * top bit of state and re-enters loadItems with itself. The items field is not touched here.
 */
package unnamed;

import java.util.List;

public final class ListContinuation extends ContinuationBase {
	public Object result;
	public int state;
	public List items;
	public final ListOwner owner;

	public ListContinuation(final ListOwner owner, final ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Marks the call as a resumption
		this.state |= Integer.MIN_VALUE;
		return this.owner.loadItems(null, this);
	}
}
