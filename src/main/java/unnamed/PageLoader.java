package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The model of a document's AI panel: it loads the panel's content through loader, which answers
 * with the own key, and holds the pending answer of the own-key consent dialog. The content state
 * holds null before a load, Loading while a load shows as such, then what loader gave or a
 * FailureResult with its error.
 */
public final class PageLoader {
    /** Logs a consent outcome: (ConsentEvent, the document, null). */
    public final TriFunction consentLogger;
    /** The own-key settings. */
    public final DocumentSessionHandler session;
    /** The pending answer of the consent dialog (a ConsentState), or null when none is pending. */
    public final MutableState2 consentState = StateFactory.newState(null);
    /** True while a refresh runs without showing Loading; the old content stays on view. */
    public final MutableState2 isLoading = StateFactory.newState(Boolean.FALSE);
    /** Runs the loads. */
    public final CoroutineScope scope;
    /** Gives the panel's content; it may block, so it is called off the main thread. */
    public final Function0<?> loader;
    /** Keys (StoredKey) entered in the panel that wait for consent before they are stored. */
    public final MutableState2 pendingKeysState = StateFactory.newState(Collections.emptyList());
    private final Function0<?> document;
    private final MutableState2 state = StateFactory.newState(null);
    /** Counts the reloads and stops, so that a load started before one does not publish. */
    private int generation;

    /** document gives the document the panel is shown for now. */
    public PageLoader(DocumentSessionHandler session, TriFunction consentLogger, CoroutineScope scope,
            Function0<?> loader, Function0<?> document) {
        this.session = session;
        this.consentLogger = consentLogger;
        this.scope = scope;
        this.loader = loader;
        this.document = document;
    }

    public Object currentState() {
        return this.state.getValue();
    }

    public void setState(Object value) {
        this.state.setValue(value);
    }

    /** The document the panel is shown for. */
    public Object currentDocument() {
        return this.document.invoke();
    }

    /** The stored own key, or "" when none is stored. */
    public String currentKey() {
        KeyConfig config = this.session.getOwnKeyConfig();
        return config != null ? config.keyData : "";
    }

    /** The keys that wait for consent, oldest first. */
    public List pendingKeys() {
        return (List) this.pendingKeysState.getValue();
    }

    /** Stores key as the own key. */
    public void saveKey(String key) {
        this.session.saveKey(key);
    }

    /** Drops the content, and any load under way, so that the panel is loaded anew. */
    public void reload() {
        synchronized (this) {
            this.generation++;
        }
        this.isLoading.setValue(Boolean.FALSE);
        this.state.setValue(null);
    }

    /** Abandons a load under way; a Loading state goes back to no content. */
    public void stop() {
        synchronized (this) {
            this.generation++;
        }
        this.isLoading.setValue(Boolean.FALSE);
        if (this.state.getValue() instanceof Loading) {
            this.state.setValue(null);
        }
    }

    /**
     * Loads the content and publishes it, or its error as a FailureResult, unless a reload or stop
     * came meanwhile. Blocks while loader runs.
     */
    public void refresh() {
        int started;
        synchronized (this) {
            started = this.generation;
        }
        Object content;
        try {
            content = this.loader.invoke();
        } catch (Exception e) {
            content = new FailureResult(e);
        }
        synchronized (this) {
            if (started != this.generation) {
                return;
            }
        }
        this.state.setValue(content);
    }
}
