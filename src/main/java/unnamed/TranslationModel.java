package unnamed;

import java.io.File;

import com.bradania.mendeley.translation.LlamaTranslator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The downloaded translation model as its removal (SuspendTask 23, started in scope by SwitchTask
 * kind 7) handles it: the model and tokenizer files, the engine's hooks, and the states that show a
 * removal running and its outcome.
 */
public final class TranslationModel {
    /** Scope the removal runs in. */
    public final CoroutineScope scope;
    /** Boolean: true while the model is being removed. */
    public final MutableState2 loading = StateFactory.newState(Boolean.FALSE);
    /** StatusReady once the files are gone, StatusFailed when they would not go; null before. */
    public final MutableState2 status = StateFactory.newState(null);
    /** Held while status is set. */
    public final Object lock = new Object();
    /** Told true when a removal starts and false when it ends. */
    public final Function1 onLoading;
    /** Releases the engine that has the model loaded. */
    public final Function0 load;
    /** Runs after every removal, whatever its outcome. */
    public final Function0 release;
    /** Translates with the model file (BenchmarkRunner times it). */
    public final LlamaTranslator translator;
    private final Function0 before;
    private final File model;
    private final File tokenizer;

    public TranslationModel(CoroutineScope scope, File model, File tokenizer, Function0 before, Function1 onLoading,
            Function0 load, Function0 release) {
        this.scope = scope;
        this.model = model;
        this.tokenizer = tokenizer;
        this.before = before;
        this.onLoading = onLoading;
        this.load = load;
        this.release = release;
        this.translator = new LlamaTranslator(model);
    }

    /** Runs what must happen before the files go. */
    public void prepare() {
        this.before.invoke();
    }

    public File modelFile() {
        return this.model;
    }

    public File tokenizerFile() {
        return this.tokenizer;
    }
}
