package unnamed;

import java.util.List;

/** Who a document is, for the free-open allowance: its id and the other ids it is known by. */
public final class DocumentIdentity {
    public final String id;
    public final List<String> aliases;

    public DocumentIdentity(String id, List<String> aliases) {
        this.id = id;
        this.aliases = aliases;
    }
}
