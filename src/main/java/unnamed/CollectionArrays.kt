/*
 * Holds a Compose pane that tints its background and passes the latest index, fraction and enabled
 * flags to its content, and a builder for an enum serializer whose descriptor carries per-entry
 * names and annotations. It also holds a pointer loop that scrolls by the mean vertical movement
 * of pressed pointers, and two collection-to-array copies that trust the iterator over size().
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import java.util.Arrays

object CollectionArrays {
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    @Composable
    fun TintedScrollPane(
        model: PaneModel,
        color: Color,
        index: Int,
        fraction: Float,
        primaryEnabled: Boolean,
        secondaryEnabled: Boolean,
        title: String,
        description: String,
        modifier: Modifier,
    ) {
        val scope = rememberCoroutineScope()
        val scrollHandle = rememberScrollHandle()
        val host = LocalPaneHost.current
        // rememberUpdatedState keeps one State object across recompositions and only swaps its
        // value, so PaneContent reading these later sees the newest values without being
        // restarted.
        val position = rememberUpdatedState(index to fraction)
        val primaryState = rememberUpdatedState(primaryEnabled)
        val secondaryState = rememberUpdatedState(secondaryEnabled)
        val tinted = modifier.background(colorWithAlpha(0.1f, color), RectangleShape)
        // mergeDescendants = false gives this box its own description while children keep their
        // own semantics nodes.
        PaneBox(
            tinted.semantics(mergeDescendants = false) { contentDescription = description },
            null,
        ) {
            PaneContent(host, model, scrollHandle, title, primaryState, secondaryState, scope, position)
        }
    }

    fun annotatedEnumSerializer(
        serialName: String,
        values: Array<out Enum<*>>,
        names: Array<String?>,
        entryAnnotations: Array<Array<Annotation>?>,
    ): AnnotatedEnumSerializer {
        val descriptor = EnumDescriptorBuilder(serialName, values.size)
        // A name comes from names at the same index, falling back to the constant's name when that
        // slot is null or names is shorter than values; missing annotation slots mean no
        // annotations.
        values.forEachIndexed { index, value ->
            val elementName = names.getOrNull(index) ?: value.name
            descriptor.addElement(elementName, false)
            val annotations = entryAnnotations.getOrNull(index)
            if (annotations != null) {
                for (annotation in annotations) {
                    // Attach to the element that was just added.
                    var list = descriptor.elementAnnotations[descriptor.currentIndex]
                    if (list == null) {
                        list = ArrayList(1)
                        descriptor.elementAnnotations[descriptor.currentIndex] = list
                    }
                    list.add(annotation)
                }
            }
        }
        val serializer = AnnotatedEnumSerializer(serialName, values)
        serializer.descriptor = descriptor
        return serializer
    }

    suspend fun scrollWhilePressed(scope: EventAwaitScope, handle: ScrollHandle, event: InputEvent) {
        var current = event
        while (true) {
            // The loop ends once no change in the latest event is still pressed.
            val pressed = current.changes.filter { it.pressed }
            if (pressed.isEmpty()) {
                return
            }
            // The low 32 bits of a packed position hold its y.
            val deltas = pressed.map {
                it.position.y -
                    it.previousPosition.y
            }
            handle.dispatchDelta(-deltas.average().toFloat())
            // All changes are consumed, released ones included.
            for (change in current.changes) {
                change.consume()
            }
            current = scope.awaitEvent(EventPass.Main)
        }
    }

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // size() only sets the starting length; the iterator decides how many items are copied.
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            return EMPTY_ARRAY
        }
        var items = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            val next = i + 1
            items[i] = it.next()
            // When the array is full, it is returned if the iterator is done; otherwise it grows
            // by about half, e.g. next = 4 gives (4*3+1) ushr 1 = 6.
            if (next >= items.size) {
                if (!it.hasNext()) {
                    return items
                }
                val size2 = ((next * 3) + 1) ushr 1
                // If the growth arithmetic overflows, capacity jumps to 2147483645, and an array
                // already that large throws OutOfMemoryError.
                if (size2 <= next) {
                    if (next >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    items = Arrays.copyOf(items, 2147483645)
                } else {
                    items = Arrays.copyOf(items, size2)
                }
            } else if (!it.hasNext()) {
                // With fewer items than size() reported, e.g. size 3 but two items, a length-2
                // copy is returned.
                return Arrays.copyOf(items, next)
            }
            i = next
        }
    }

    fun toArray(collection: Collection<*>, target: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // Empty input returns target itself, with null at index 0 when target has room.
            if (target.size > 0) {
                target[0] = null
            }
            return target
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (target.size > 0) {
                target[0] = null
            }
            return target
        }
        // A target that is large enough is filled in place; otherwise a new array of target's
        // component type is made, so the result keeps that runtime type.
        var items: Array<Any?> = if (size <= target.size) {
            target
        } else {
            val newInstance = java.lang.reflect.Array.newInstance(target.javaClass.componentType, size)
            @Suppress("UNCHECKED_CAST") (newInstance as Array<Any?>)
        }
        var i = 0
        while (true) {
            val next = i + 1
            items[i] = it.next()
            if (next >= items.size) {
                if (!it.hasNext()) {
                    return items
                }
                val size2 = ((next * 3) + 1) ushr 1
                if (size2 <= next) {
                    if (next >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    items = Arrays.copyOf(items, 2147483645)
                } else {
                    items = Arrays.copyOf(items, size2)
                }
            } else if (!it.hasNext()) {
                // If items is still target with spare room, null marks the slot after the last
                // element; a target filled exactly is returned above without it.
                if (items === target) {
                    target[next] = null
                    return target
                }
                return Arrays.copyOf(items, next)
            }
            i = next
        }
    }
}
