package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The task dialog of the batch screen, as the Java composables call it: runs a task, hands its
 * result on and closes. Bit 2 of defaults leaves autoStart at its default, false: the dialog asks
 * before it starts.
 */
public final class TaskDialogs {
    private TaskDialogs() {
    }

    public static void taskDialog(DrawFunction task, ActionCallback onResult, boolean autoStart, DrawFunction cancelTask,
            Function0 onDismiss, cx1 composer, int changed, int defaults) {
        boolean start = (defaults & 4) == 0 && autoStart;
        BatchScreenKt.BatchTaskDialog(task, onResult, start, cancelTask, onDismiss, composer.getComposer(), 0);
    }
}
