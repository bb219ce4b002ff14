package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The library sessions, one for each account: the filter chosen in each and the preferences it is
 * kept in, so that the choice outlives the screen.
 */
public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();

    private final Map<String, Session> sessions = new HashMap<>();

    private SessionRegistry() {
    }

    /** The session of the active account (of the anonymous one when nobody is signed in). */
    public synchronized Session current() {
        String accountId = AccountPrefs.getActiveAccountIdOrAnonymous();
        Session session = sessions.get(accountId);
        if (session == null) {
            session = new Session(accountId, AccountPrefs.prefs);
            sessions.put(accountId, session);
        }
        return session;
    }

    /** One account's library session. */
    public static final class Session {
        private static final String FILTER_ID = "activeFilter.id";
        private static final String FILTER_LABEL = "activeFilter.label";

        public final String accountId;
        /** Where the session keeps its choices; null before the account preferences are opened. */
        public final SharedPreferences preferences;
        /** The GroupFilter chosen, or null for the whole library; read from preferences at first. */
        private final MutableState2 filter;

        Session(String accountId, SharedPreferences preferences) {
            this.accountId = accountId;
            this.preferences = preferences;
            this.filter = StateFactory.newState(restore());
        }

        /** The group the library is filtered to, or null when the whole library is shown. */
        public GroupFilter activeFilter() {
            return (GroupFilter) filter.getValue();
        }

        /** Filters the library to group (null for the whole library) and keeps the choice. */
        public void select(GroupFilter group) {
            filter.setValue(group);
            if (preferences == null) {
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();
            if (group == null) {
                editor.remove(key(FILTER_ID)).remove(key(FILTER_LABEL));
            } else {
                editor.putString(key(FILTER_ID), group.id).putString(key(FILTER_LABEL), group.label());
            }
            editor.apply();
        }

        private GroupFilter restore() {
            if (preferences == null) {
                return null;
            }
            String id = preferences.getString(key(FILTER_ID), null);
            return id == null ? null : new GroupFilter(id, preferences.getString(key(FILTER_LABEL), ""));
        }

        private String key(String name) {
            return AccountPrefs.joinKey(accountId, name);
        }
    }
}
