package unnamed;

import java.util.List;

/** What an annotation file holds: the item count, the parsed annotations and the change log. */
public final class AnnotationSummary {
    public final int count;
    public final List annotations;
    /** The ChangeEntry list, newest order as stored; empty when the file has no readable log. */
    public final List changeLog;

    public AnnotationSummary(int count, List annotations, List changeLog) {
        this.count = count;
        this.annotations = annotations;
        this.changeLog = changeLog;
    }
}
