// Stands in for kotlinx.coroutines.sync.Mutex (Mutex()), a lock that suspends its waiters.
package unnamed

import kotlinx.coroutines.sync.Mutex

/** A coroutine mutex: the real one from kotlinx-coroutines. */
class SyncLock : Mutex by Mutex()
