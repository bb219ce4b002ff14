// Stand-ins for the Kotlin function types under the made-up names the text-answer cache sync gives
// them: a value read by invoke(), one read by a suspending invoke(), and the owner id's source,
// which the sync reads as a ValueSource.
package unnamed

typealias ValueProvider = () -> Any?

typealias SuspendLoader = suspend () -> Any?

typealias OwnerIdSource = ValueSource
