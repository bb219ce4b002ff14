package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Locates rects of items at a scale within bounds; a suspend call whose suspended state is a
 * CoroutineState, resumed through it.
 */
public interface RectLocator {
    Object locate(Object items, float scale, Object bounds, Continuation continuation);
}
