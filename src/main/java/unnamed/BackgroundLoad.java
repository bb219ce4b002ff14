package unnamed;

import com.bradania.mendeley.companion.UnreadableDocumentException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that loads something off the main thread, the kind picking what. Kind 11 reads
 * and parses a document loader's file with a password (or none): the result is a ResultUtils box
 * holding a ValuePair of the ParsedDocument and the file's state read after the bytes (null when
 * that read fails), or a FailureResult with the error. Kind 12 gives a BlobStoreLease's
 * resolved citations: each citation entry whose source id is among the wanted ids and known to
 * the lease's lookup, by the entry's key.
 */
public final class BackgroundLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Files above 256 MiB are refused before any byte is read. */
    private static final long MAX_DOCUMENT_BYTES = 268435456L;

    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final int kind;

    public BackgroundLoad(Object first, Object second, Object third, Continuation completion, int kind) {
        this(first, second, third, null, completion, kind);
    }

    public BackgroundLoad(Object first, Object second, Object third, Object fourth, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BackgroundLoad(this.first, this.second, this.third, this.fourth, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackgroundLoad) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 11: {
                DocumentFile file = (DocumentFile) this.first;
                DocumentLoader loader = (DocumentLoader) this.second;
                String password = (String) this.third;
                DocumentSource source = loader.getSource();
                Object outcome;
                try {
                    if (file.getSize() > MAX_DOCUMENT_BYTES) {
                        throw new UnreadableDocumentException("the file is too large", null);
                    }
                    byte[] bytes = source.read();
                    // The state read after the bytes tells the loader whether the file changed
                    // while it was read; a failed read of it does not fail the load.
                    DocumentFile latest;
                    try {
                        latest = source.info();
                    } catch (Throwable e) {
                        latest = null;
                    }
                    ParsedDocument parsed = loader.getFormat().parse(bytes, password);
                    outcome = new ValuePair(parsed, latest);
                } catch (Throwable e) {
                    outcome = new FailureResult(e);
                }
                return new ResultUtils(outcome);
            }
            case 12: {
                // The citations whose source id is wanted and known in the lease's store, by key;
                // the first entry of a key wins.
                Set<?> ids = (Set<?>) this.second;
                Function1 lookup = (Function1) ((BlobStoreLease) this.third).getAuthority();
                LinkedHashMap<String, Object> resolved = new LinkedHashMap<>();
                for (Object value : (List<?>) this.first) {
                    CitationEntry item = (CitationEntry) value;
                    String id = item.sourceId;
                    if (id == null || !ids.contains(id) || resolved.containsKey(item.key())) {
                        continue;
                    }
                    Object citation = lookup.invoke(id);
                    if (citation != null) {
                        resolved.put(item.key(), citation);
                    }
                }
                return resolved;
            }
            default:
                throw new IllegalStateException("no load of kind " + this.kind);
        }
    }
}
