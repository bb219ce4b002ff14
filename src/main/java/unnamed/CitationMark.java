package unnamed;

import java.time.Instant;
import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * A citation mark: the cited paper's ref, its citation key, the projects that cite it and when it
 * was first cited. MarkSerializer writes and reads it.
 */
public final class CitationMark {
    /** Element serializers built on first use; slot 2 is that of projects, the others are unused. */
    public static final LazyValue[] serializers = {null, null, new LazyValue(() -> ValueSerializer.of(BuiltinSerializersKt.ListSerializer(TextSerializer.INSTANCE))), null};
    public final CitationRef ref;
    public final String key;
    public final List projects;
    public final Instant firstCited;

    public CitationMark(CitationRef ref, String key, List projects, Instant firstCited) {
        this.ref = ref;
        this.key = key;
        this.projects = projects;
        this.firstCited = firstCited;
    }

    /** The mark decoded from its elements; seen has bit i set for each element i read, and all four are required. */
    public CitationMark(int seen, CitationRef ref, String key, List projects, Instant firstCited) {
        if ((seen & 15) != 15) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, MarkSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ref = ref;
        this.key = key;
        this.projects = projects;
        this.firstCited = firstCited;
    }
}
