/*
 * A single draw function with two behaviors picked by classId, which each constructor fixes. With
 * classId 0, invoke takes a layer scope and sets its alpha, uniform scale and transform origin,
 * each from an optional state value that the transition's animated values multiply or replace
 * while the transition is active, and records those values back into the transition state. With
 * classId 1, invoke takes a phase and returns a transform origin chosen from anchor placement
 * hints, the stored origin, or the transition's last recorded origin.
 */
package unnamed;

public final class LayerStyleBlock extends LambdaBase implements DrawFunction {
	public final int classId;
	public final Object fromValue;
	public final LayerTransitionState state;
	public final Object targetValue;
	public final Object toValue;

	/**
	 * Builds the phase-to-origin mapper; the three value fields are reused to hold the origin and
	 * the two anchors.
	 */
	public LayerStyleBlock(LayerOrigin origin, PrimaryAnchor primaryAnchor, SecondaryAnchor secondaryAnchor, LayerTransitionState state) {
		super(1);
		this.classId = 1;
		this.fromValue = origin;
		this.toValue = primaryAnchor;
		this.targetValue = secondaryAnchor;
		this.state = state;
	}

	/**
	 * Builds the layer styler; any of the three states may be null, which falls back to 1 for
	 * alpha and scale and to the default origin.
	 */
	public LayerStyleBlock(LayerTransitionState state, ObservableState alpha, ObservableState scale, ObservableState origin) {
		super(1);
		this.classId = 0;
		this.state = state;
		this.fromValue = alpha;
		this.toValue = scale;
		this.targetValue = origin;
	}

	@Override
	public final Object invoke(Object obj) {
		long elapsed;
		boolean booleanValue = true;
		switch (classId) {
		case 0:
			TextEditor layerScope = (TextEditor) obj;
			MutableStateMap state = (MutableStateMap) this.fromValue;
			float alphaBase = state != null ? ((Number) state.getValue()).floatValue() : 1.0f;
			LayerOverrides fileStore = this.state.overrides;
			mg4 onRemove = (mg4) fileStore.config;
			// The animated factor applies only while active and the storage flag is true; for
			// example base 0.8 and factor 0.5 give 0.4, otherwise alpha stays 0.8.
			float alpha = alphaBase * (this.state.isActive() && ((Boolean) ((MutableState2) fileStore.storage).getValue()).booleanValue() ? ((mg4) fileStore.callbacks).floatValue() : 1.0f);
			if (this.state.isActive()) {
				// Recorded only while active, as are the scale and origin below, so the state
				// keeps the last values applied during the transition.
				this.state.lastAlpha = alpha;
			}
			layerScope.setAlpha(alpha);
			MutableStateMap state2 = (MutableStateMap) this.toValue;
			float scaleBase = state2 != null ? ((Number) state2.getValue()).floatValue() : 1.0f;
			// From here booleanValue means the scale animation is running: the state is active and
			// the removals flag is true.
			if (!this.state.isActive() || !((Boolean) ((MutableState2) fileStore.removals).getValue()).booleanValue()) {
				booleanValue = false;
			}
			float scale = scaleBase * (booleanValue ? onRemove.floatValue() : 1.0f);
			if (this.state.isActive()) {
				LayerTransitionState transition = this.state;
				transition.lastScale = scale;
				if (booleanValue) {
					onRemove.floatValue();
				}
				if (booleanValue) {
					SampleTracker tracker = transition.scaleTracker;
					if (tracker == null) {
						tracker = new SampleTracker(false);
						transition.scaleTracker = tracker;
					}
					long start = transition.startTime;
					long now = MonotonicTicks.read();
					// True only when start is Long.MAX_VALUE or Long.MIN_VALUE (the latter wraps
					// to MAX_VALUE after subtracting 1), both treated as infinite; elapsed is then
					// the negated infinity of start's sign instead of a subtraction.
					if ((1 | (start - 1)) == Long.MAX_VALUE) {
						elapsed = DurationOps.negate(SaturatingTime.infinityOfSign(start));
					} else {
						elapsed = SaturatingTime.originsDiff(now, start);
					}
					tracker.addSample(scale, DurationOps.wholeMillis(elapsed));
				}
			}
			layerScope.setScaleX(scale);
			layerScope.setScaleY(scale);
			MutableStateMap state3 = (MutableStateMap) this.targetValue;
			long origin = state3 != null ? ((LayerOrigin) state3.getValue()).packed : LayerOrigin.DEFAULT;
			if (this.state.isActive() && ((Boolean) ((MutableState2) fileStore.queue).getValue()).booleanValue()) {
				// While active and the queue flag is true, the animated origin replaces the
				// state's origin outright rather than scaling it.
				origin = ((LayerOrigin) ((MutableState2) fileStore.lock).getValue()).packed;
			}
			if (this.state.isActive()) {
				this.state.lastOrigin = origin;
			}
			layerScope.setTransformOrigin(origin);
			return UnitValue.INSTANCE;
		default:
			StylePhase phase = (StylePhase) obj;
			SecondaryAnchor secondary = (SecondaryAnchor) this.targetValue;
			// Ordinal 0 prefers the primary anchor's hint, then the secondary's; 1 uses the origin
			// given to the constructor; 2 uses the secondary's hint or the lastOrigin that the
			// classId 0 branch records.
			int ordinal = phase.ordinal();
			LayerOrigin result = null;
			if (ordinal == 0) {
				OriginHint hint = ((PrimaryAnchor) this.toValue).placement.originHint;
				if (hint != null) {
					result = new LayerOrigin(hint.packedOrigin);
				} else {
					OriginHint fallback = secondary.placement.originHint;
					if (fallback != null) {
						result = new LayerOrigin(fallback.packedOrigin);
					}
				}
			} else if (ordinal == 1) {
				result = (LayerOrigin) this.fromValue;
			} else if (ordinal == 2) {
				OriginHint hint = secondary.placement.originHint;
				result = new LayerOrigin(hint != null ? hint.packedOrigin : this.state.lastOrigin);
			} else {
				Errors.noWhenBranchMatched();
				return result;
			}
			// A null result, for instance ordinal 0 with neither hint set, becomes
			// LayerOrigin.DEFAULT.
			return new LayerOrigin(result != null ? result.packed : LayerOrigin.DEFAULT);
		}
	}
}
