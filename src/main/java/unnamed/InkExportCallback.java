package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A callback that hands on to a task, the kind picking how. Kind 1 is the onDone of an ink
 * export (DispatchedAction kind 15): it runs the task once the export is done.
 */
public final class InkExportCallback implements nv1 {
    private final Function0 task;
    private final int kind;

    public InkExportCallback(Function0 task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                this.task.invoke();
                return ca7.a;
            default:
                throw new IllegalStateException("no callback of kind " + this.kind);
        }
    }
}
