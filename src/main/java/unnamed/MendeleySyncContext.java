/*
 * Immutable key describing one document sync: the AccountStore, the document id and file hash, an
 * optional group id and a localOnly flag. Value semantics come from equals, hashCode and toString
 * over all five fields.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MendeleySyncContext {

    public final AccountStore client;
    public final String documentId;
    public final String filehash;
    public final String groupId;
    public final boolean localOnly;

    static {
        // Reading this static field forces AccountStore to initialize whenever this class
        // initializes.
        ConcurrentHashMap concurrentHashMap = AccountStore.tokenLocks;
    }

    public MendeleySyncContext(AccountStore client, String documentId, String filehash, String groupId, boolean localOnly) {
        // getClass() on a null reference throws NullPointerException, so these three arguments are
        // required. groupId is not checked and may be null.
        client.getClass();
        documentId.getClass();
        filehash.getClass();
        this.client = client;
        this.documentId = documentId;
        this.filehash = filehash;
        this.groupId = groupId;
        this.localOnly = localOnly;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MendeleySyncContext)) {
            return false;
        }
        MendeleySyncContext context = (MendeleySyncContext) other;
        // The four reference fields go through rh2.b, and localOnly is compared only when all four
        // pass.
        if (!rh2.b(this.client, context.client) || !rh2.b(this.documentId, context.documentId) || !rh2.b(this.filehash, context.filehash) || !rh2.b(this.groupId, context.groupId)) {
            return false;
        }
        return this.localOnly == context.localOnly;
    }

    public final int hashCode() {
        // Chains client, documentId and filehash with multiplier 31, then adds groupId, counting
        // null as 0, before the final step for localOnly. For example, a null groupId with
        // localOnly false gives (hash + 0) * 31 + 1237, since Boolean.hashCode(false) is 1237.
        int hash = FormatUtils.hashStep(this.filehash, FormatUtils.hashStep(this.documentId, this.client.hashCode() * 31, 31), 31);
        String group = this.groupId;
        return ((hash + (group == null ? 0 : group.hashCode())) * 31) + Boolean.hashCode(this.localOnly);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MendeleySyncContext(client=");
        sb.append(this.client);
        sb.append(", documentId=");
        sb.append(this.documentId);
        sb.append(", filehash=");
        c24.F(sb, this.filehash, ", groupId=", this.groupId, ", localOnly=");
        return FormatUtils.appendEnd(sb, this.localOnly, ")");
    }
}
