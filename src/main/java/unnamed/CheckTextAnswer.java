package unnamed;

import java.time.Instant;
import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The answer to a check-text request: the request it answers, the checked edition, when it was
 * last updated, whether the check is complete, the refs of the papers found and the answer's
 * format version. CheckTextAnswerSerializer writes and reads it.
 */
public final class CheckTextAnswer {
    /** Element serializers built on first use; slot 4 is that of papers, the others are unused. */
    public static final Lazy[] serializers = {null, null, null, null, new LazyValue(() -> BuiltinSerializersKt.ListSerializer(RefSerializer.INSTANCE)), null};
    public final String request;
    public final String edition;
    public final Instant updatedAt;
    public final boolean complete;
    public final List papers;
    public final int version;

    public CheckTextAnswer(String request, String edition, Instant updatedAt, boolean complete, List papers, int version) {
        this.request = request;
        this.edition = edition;
        this.updatedAt = updatedAt;
        this.complete = complete;
        this.papers = papers;
        this.version = version;
    }

    /**
     * The answer decoded from its elements; seen has bit i set for each element i read. The first
     * five are required; a missing version is 1.
     */
    public CheckTextAnswer(int seen, String request, String edition, Instant updatedAt, boolean complete, List papers, int version) {
        if ((seen & 31) != 31) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, CheckTextAnswerSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.request = request;
        this.edition = edition;
        this.updatedAt = updatedAt;
        this.complete = complete;
        this.papers = papers;
        this.version = (seen & 32) == 0 ? 1 : version;
    }
}
