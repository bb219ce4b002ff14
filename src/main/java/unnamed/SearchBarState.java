package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The reader state that formula overlays work from: the document, the switch of the feature, the
 * document's content blocks and page layout blocks, the backend that reads formulas, and the
 * overlay shown with its error.
 */
public final class SearchBarState {
    /** The document a formula is read from. */
    public static final class Document {
        /** Language code of the document's text, such as "en". */
        public final String sourceLanguage;

        public Document(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
        }
    }

    public final Context context;
    public final Document document;
    public final CoroutineScope scope;
    /** Whether the user switched formula reading on. */
    public final Function0<Object> formulaEnabled;
    /** The document's content blocks (ContentBlock), in reading order. */
    public final Function0<Object> blocksProvider;
    /** The page layout blocks (PageBlock), by id. */
    public final Function0<Object> blockMapProvider;
    /** The backend (a suspend function of a FormulaRequest) that reads a formula as LaTeX. */
    public final Function0<Object> backendProvider;
    /** The overlay shown, or null. */
    public final MutableState<Object> overlayState;
    /** Why the last formula could not be read, or null. */
    public final MutableState<Object> overlayError;

    public SearchBarState(Context context, Document document, CoroutineScope scope, Function0<Object> formulaEnabled,
            Function0<Object> blocksProvider, Function0<Object> blockMapProvider, Function0<Object> backendProvider,
            MutableState<Object> overlayState, MutableState<Object> overlayError) {
        this.context = context;
        this.document = document;
        this.scope = scope;
        this.formulaEnabled = formulaEnabled;
        this.blocksProvider = blocksProvider;
        this.blockMapProvider = blockMapProvider;
        this.backendProvider = backendProvider;
        this.overlayState = overlayState;
        this.overlayError = overlayError;
    }
}
