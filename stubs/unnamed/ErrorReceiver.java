// Stands in for com.google.android.gms.tasks.TaskCompletionSource under a made-up name: the Play
// Core runnable copy hands the exceptions of its work to it.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A task completion source that receives the failure of a background runnable. */
public class ErrorReceiver<T> extends TaskCompletionSource<T> {
}
