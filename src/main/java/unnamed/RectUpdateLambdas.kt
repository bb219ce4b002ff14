package unnamed

import kotlin.coroutines.Continuation

/**
 * What [RectUpdateCoroutine] watches (kind 16): whether [viewModel]'s search is still shown, with
 * the rect in [rectState], read from snapshot state so that a change of either is seen.
 */
class ViewStateReader(
    private val viewModel: AnnotationController,
    private val rectState: MutableStateBox<CharPosition?>,
    @JvmField val kind: Int,
) : () -> Pair<Boolean, CharPosition?> {
    override fun invoke(): Pair<Boolean, CharPosition?> = Pair(viewModel.isActive(), rectState.value)
}

/**
 * The check [RectUpdateCoroutine] waits on: the search is no longer shown, or the rect's bottom
 * edge is no longer [bottom] (0f standing for no rect). [completion] is not used.
 */
class RectBottomCondition(
    private val bottom: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Pair<Boolean, CharPosition?>) -> Boolean {
    override suspend fun invoke(state: Pair<Boolean, CharPosition?>): Boolean =
        !state.first || (state.second?.bottom ?: 0f) != bottom
}
