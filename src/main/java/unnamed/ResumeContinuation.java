package unnamed;

public final class ResumeContinuation extends ContinuationBase {
	public Object result;
	public int label;
	public final ThemeColumnController controller;

	public ResumeContinuation(ThemeColumnController controller, ContinuationBase continuation) {
		super(continuation);
		this.controller = controller;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Keeps the resumed value and sets label's sign bit before re-entering documentHash with
		// this object.
		this.label |= Integer.MIN_VALUE;
		return this.controller.documentHash(null, this);
	}
}
