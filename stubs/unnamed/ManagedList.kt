// Stands in for androidx.compose.runtime.State under a made-up name (a value kept up to date by
// rememberUpdatedState, such as the lambda that lists a block's annotations): it is that interface.
package unnamed

typealias ManagedList<T> = androidx.compose.runtime.State<T>
