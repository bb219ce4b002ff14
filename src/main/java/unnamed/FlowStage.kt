/*
 * Converts each value on its way to delegate, with stage choosing the conversion. Stage 0 turns a
 * window layout into fold details, stage 1 unwraps a stored state, and any other stage converts a
 * list of work records to WorkInfo before emitting.
 */
package unnamed

class FlowStage(
    val delegate: ValueSink,
    val stage: Int,
) : ValueSink {

    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                val features = (value as WindowLayout).features
                val midpoint = features.filterIsInstance<FoldFeature>().firstOrNull()
                // Only the first FoldFeature counts; if there is none, null is emitted.
                val topCutout = if (midpoint == null) {
                    null
                } else {
                    val featureBounds = midpoint.bounds
                    val posture = midpoint.posture
                    val rect = featureBounds.toRect()
                    val bounds = CutoutRect(rect.left, rect.top, rect.right, rect.bottom)
                    // A square or taller-than-wide feature counts as tall; for example, width 0
                    // and height 1840 give isTall true but hasArea false.
                    val isTall = (if (featureBounds.width() > featureBounds.height()) Orientation.WIDE else Orientation.TALL) == Orientation.TALL
                    val separatingVertical = posture == Posture.HALF_OPENED
                    val kind = midpoint.kind
                    // Separates for a SEPARATOR kind, or for a HINGE only when half opened.
                    val separates = kind == FeatureKind.SEPARATOR ||
                        (kind == FeatureKind.HINGE && posture == Posture.HALF_OPENED)
                    val hasArea = (if (featureBounds.width() != 0 && featureBounds.height() != 0) FeatureKind.AREA else FeatureKind.FLAT) == FeatureKind.AREA
                    FoldInfo(bounds, isTall, separatingVertical, separates, hasArea)
                }
                delegate.emit(topCutout)
            }
            // Error and closed states rethrow their error, only DataState emits, and InitialState
            // fails with an error.
            1 -> when (val state = value as StoreState) {
                is ErrorState -> throw state.error
                is ClosedState -> throw state.error
                is DataState -> delegate.emit(state.value)
                is InitialState -> error(
                    "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                )
                else -> throw NoWhenBranchMatchedException()
            }
            else -> (value as List<*>).map { engine -> (engine as WorkInfoPojo).toWorkInfo() }.let { view ->
                delegate.emit(view)
            }
        }
    }
}
