/*
 * Suspend lambda that reports whether its cache entry parses: both classId values run the same
 * body, rethrowing a failed resume result and returning true only when JsonParser.parse gives a
 * non-null value. create builds a fresh copy with the same classId and source, and invoke runs
 * that copy at once with the unit value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PresenceCheckContinuation extends SuspendLambdaBase implements BinaryFunction {
	public final int classId;
	public final CacheEntry source;

	PresenceCheckContinuation(CacheEntry entry, Continuation continuation, int classId) {
		super(2, continuation);
		this.classId = classId;
		this.source = entry;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		boolean z = false;
		switch (classId) {
		case 0:
			ResultChecks.throwOnFailure(obj);
			if (JsonParser.parse(this.source) != null) {
				z = true;
			}
			return z;
		default:
			ResultChecks.throwOnFailure(obj);
			if (JsonParser.parse(this.source) != null) {
				z = true;
			}
			return z;
		}}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		switch (classId) {
		case 0:
			// Each branch passes its own classId, so copies keep the variant they came from.
			return new PresenceCheckContinuation(this.source, continuation, 0);
		default:
			return new PresenceCheckContinuation(this.source, continuation, 1);}}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		UnitValue unit = UnitValue.INSTANCE;
		switch (classId) {
		case 0:
			return ((PresenceCheckContinuation) create((CoroutineScope2) obj, (CoroutineContinuation) obj2)).invokeSuspend(unit);
		default:
			return ((PresenceCheckContinuation) create((CoroutineScope2) obj, (CoroutineContinuation) obj2)).invokeSuspend(unit);
	}}}
