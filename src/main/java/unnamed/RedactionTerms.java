package unnamed;

import java.util.List;

/** Text that must not appear in an export: account name fragments and storage paths. */
public final class RedactionTerms {
    /** Names, e-mails and their parts. */
    public final List<String> names;
    /** Absolute paths of the app's storage directories. */
    public final List<String> paths;

    public RedactionTerms(List<String> names, List<String> paths) {
        this.names = names;
        this.paths = paths;
    }
}
