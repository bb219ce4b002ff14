package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A library's synced state as MendeleySyncJson writes and reads it: the documents, folders, folder
 * ids by document id, the trash and an unfinished membership walk.
 */
public final class LibrarySyncState {
    /** The serializer that writes a state as JSON. */
    public static final SerializerHolder serializerHolder = new SerializerHolder(new LibrarySyncStateSerializer());

    /** The library's id, as the state is stored under it. */
    public final String encodedQuery;
    /** The time the last sync began. */
    public final String syncedAt;
    public final List documents;
    public final List folders;
    /** Folder ids by document id. */
    public final Map memberships;
    public final List trashed;
    /** Progress of an unfinished membership walk; null when none is pending. */
    public final MembershipProgress membershipProgress;
    /** Number of document fields the stored documents carry; 0 when not known. */
    public final int documentFields;

    public LibrarySyncState(String encodedQuery, String syncedAt, List documents, List folders, Map memberships,
            List trashed, MembershipProgress membershipProgress, int documentFields) {
        this.encodedQuery = encodedQuery;
        this.syncedAt = syncedAt;
        this.documents = documents;
        this.folders = folders;
        this.memberships = memberships;
        this.trashed = trashed;
        this.membershipProgress = membershipProgress;
        this.documentFields = documentFields;
    }
}
