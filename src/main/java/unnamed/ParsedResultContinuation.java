/*
 * Saved state for owner.createDocument: invokeSuspend keeps the resumed value, sets resumeState's
 * sign bit, and calls createDocument again with null arguments and this continuation.
 */
package unnamed;

import java.time.Instant;

import org.json.JSONObject;

public final class ParsedResultContinuation extends ContinuationBase {
	public final AccountStore owner;

	public JSONObject json;
	public Instant timestamp;
	public Object result;
	public int resumeState;

	ParsedResultContinuation(AccountStore apiClient, ContinuationBase continuation) {
		super(continuation);
		this.owner = apiClient;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resumeState |= Integer.MIN_VALUE;
		return this.owner.createDocument(null, null, this);
	}
}
