/*
 * Fetches groups from the repository and turns them into a map from id to name that keeps the
 * fetch order. Any exception other than cancellation, whether it comes from fetching or from
 * building the map, gives an empty map. CancellationException is rethrown so coroutine
 * cancellation still propagates.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.CancellationException

class GroupMapLoader(val repository: AccountStore) {

    suspend fun loadMap(): Serializable {
        var list: Any?
        try {
            list = repository.getGroups()
        } catch (e: CancellationException) {
            throw e
        } catch (e2: Exception) {
            return emptyMap<Any?, Any?>() as Serializable
        }
        try {
            val iterable = list as Iterable<GroupEntry>
            val d = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10))
            val capacity = if (d < 16) {
                16
            } else {
                d
            }
            val linkedHashMap = LinkedHashMap<Any?, Any?>(capacity)
            for (next in iterable) {
                // A repeated id keeps its first position but takes the later name.
                linkedHashMap.put(next.id, next.name)
            }
            return linkedHashMap
        } catch (e3: CancellationException) {
            throw e3
        } catch (e4: Exception) {
            return emptyMap<Any?, Any?>() as Serializable
        }
    }
}
