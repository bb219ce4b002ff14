/*
 * Function0 that, when invoked, hands its callback a set of MIME types chosen by kind, or null,
 * and always returns Unit. Kinds 2 and 3 first ask a check and skip the callback entirely when it
 * fails, so callers cannot count on deliver being called.
 */
package unnamed;

import com.bradania.mendeley.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickerAction implements Function0 {
    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    public final int kind;
    public final PickerCallback callback;

    @Override
    public final Object invoke() {
        final PickerCallback callback = this.callback;

        switch (kind) {
            case 0:
                {
                    // Kind 0 passes null rather than a type list.
                    callback.deliver(null);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 accepts ZIP, JSON and generic binary files; kind 4 offers the same
                    // list without ZIP.
                    String[] archiveTypes = new String[]{"application/zip", "application/json", "application/octet-stream"};
                    callback.deliver(archiveTypes);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Reading this static makes sure MainActivity's class is initialized before
                    // FileLauncher is consulted.
                    boolean initialized = MainActivity.initialized;
                    // When FileLauncher refuses the open action, invoke returns without calling
                    // deliver.
                    if ((FileLauncher.canRun(FileAction.OPEN))) {
                        String[] types = new String[]{"application/pdf"};
                        callback.deliver(types);
                        return Unit.INSTANCE;
                    }
                    {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                {
                    MutableState2 state = FeatureGates.state;
                    // deliver(null) happens only when the watch-folder gate lets the feature be
                    // used; otherwise the gate opens the paywall.
                    if ((FeatureGates.isAllowed(Gate.WATCH_FOLDER, GateReason.FEATURE_LOCKED, false, false))) {
                        callback.deliver(null);
                        return Unit.INSTANCE;
                    }
                    {
                        return Unit.INSTANCE;
                    }
                }
            case 4:
                {
                    String[] tarTypes = new String[]{"application/json", "application/octet-stream"};
                    callback.deliver(tarTypes);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind not listed, including negative values, gets the manuscript types (DOCX, DOC, ODT).
                    callback.deliver(ManuscriptState.MIME_TYPES);
                    return Unit.INSTANCE;
                }
        }
    }

    public PickerAction(final PickerCallback callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
