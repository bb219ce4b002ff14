package unnamed;

import java.io.File;
import java.util.EnumMap;
import java.util.concurrent.CancellationException;

/** The state of the batch job of each kind: null status while none runs, and its last output. */
public final class ImportRegistries {
    private static final EnumMap<BatchKind, Registry> registries = new EnumMap<>(BatchKind.class);

    static {
        for (BatchKind kind : BatchKind.values()) {
            registries.put(kind, new Registry());
        }
    }

    private ImportRegistries() {
    }

    /** The state of one kind of batch job. */
    public static final class Registry {
        // Snapshot states, so that the batch screen, which reads them while composing, is
        // recomposed when a job moves on.
        /** The running job's ImportStatus, or null while none runs. */
        public final MutableState2 statusFlow = StateFactory.mutableStateOf(null);
        /** The file the last finished job wrote, or null before any. */
        public final MutableState2 resultFlow = StateFactory.mutableStateOf(null);
        /** The error of the last job that failed, or null. */
        public final MutableState2 errorFlow = StateFactory.mutableStateOf(null);
        /** Set by the batch screen's cancel button: the running job should stop after its paper. */
        public volatile boolean cancelRequested;

        /** Ends the running job, between two papers, once the batch screen asked it to stop. */
        public void stopIfCancelled() {
            if (this.cancelRequested) {
                throw new CancellationException("batch export cancelled");
            }
        }

        void finished(File result, Throwable error) {
            this.resultFlow.setValue(result);
            this.errorFlow.setValue(error);
            this.statusFlow.setValue(null);
        }
    }

    public static Registry forKind(BatchKind kind) {
        return registries.get(kind);
    }
}
