package unnamed;

import android.content.SharedPreferences;

import java.util.List;

/**
 * A sending of notes made ready from the library's filter menu, waiting to be confirmed: the group
 * the library is filtered to, the entries whose notes go, and what the sending reads and writes
 * with (the account's group names, its preferences, the local store).
 */
public final class SendNotesSession {
    /** The name the group is shown by. */
    public final String groupLabel;
    public final String groupId;
    /** The entries whose notes are sent, as the menu listed them. */
    public final List entries;
    /** Loads the account's groups by id, to name them. */
    public final GroupMapLoader groups;
    /** The library session's preferences; null when they are not open. */
    public final SharedPreferences preferences;
    public final String accountId;
    public final LocalStore localStore;

    public SendNotesSession(String groupLabel, String groupId, List entries, GroupMapLoader groups,
            SharedPreferences preferences, String accountId, LocalStore localStore) {
        this.groupLabel = groupLabel;
        this.groupId = groupId;
        this.entries = entries;
        this.groups = groups;
        this.preferences = preferences;
        this.accountId = accountId;
        this.localStore = localStore;
    }
}
