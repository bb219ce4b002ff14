package unnamed

import kotlinx.coroutines.sync.Mutex

/** The lock that resolves of one store hold, so that one runs at a time. */
class LockHandle(@JvmField val mutex: Mutex = Mutex())

/** An item resolved for a store. */
class ResolvedResource(@JvmField val value: Any?)

/** Resolves the next item of a store through [load], under the store's lock. */
class ItemResolver(private val load: suspend (ItemStore) -> Any?) {
    /** The item resolved for [store], also added to its items. */
    suspend fun resolve(lock: LockHandle, store: ItemStore): ResolvedResource {
        lock.mutex.lock()
        try {
            val resource = ResolvedResource(load(store))
            store.items.add(resource)
            return resource
        } finally {
            lock.mutex.unlock()
        }
    }
}
