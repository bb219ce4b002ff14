/*
 * Holds a fixed array of completion tasks and a volatile count of those not yet completed, which
 * starts at the array length and changes atomically through the shared static field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AllCompletionState {
   public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(AllCompletionState.class, "notCompletedCount$volatile");
   public final CompletionTask[] tasks;
   // Accessed through notCompletedCountUpdater by name
   private volatile int notCompletedCount$volatile;

   public AllCompletionState(CompletionTask[] tasks) {
      this.tasks = tasks;
      this.notCompletedCount$volatile = tasks.length;
   }
}
