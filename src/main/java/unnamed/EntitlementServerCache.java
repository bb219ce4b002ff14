package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The entitlement server's last answers per account. */
public final class EntitlementServerCache {
    /** The cache, set by init; null before. */
    public static volatile EntitlementServerCache instance;

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    /** One account's server entry. */
    public static final class Entry {
        public final boolean owned;
        public final String source;
        public final Long trialEndsAt;

        public Entry(boolean owned, String source, Long trialEndsAt) {
            this.owned = owned;
            this.source = source;
            this.trialEndsAt = trialEndsAt;
        }
    }

    /** The server state fused over all accounts. */
    public static final class Server {
        public final boolean ownsPro;
        public final Long trialEndsAt;

        Server(boolean ownsPro, Long trialEndsAt) {
            this.ownsPro = ownsPro;
            this.trialEndsAt = trialEndsAt;
        }
    }

    /** Creates the cache once. */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new EntitlementServerCache();
        }
    }

    /** The entry of one account, or null. */
    public Entry entry(String accountId) {
        return entries.get(accountId);
    }

    /** Keeps the server's answer for one account. */
    public void store(String accountId, Entry entry) {
        entries.put(accountId, entry);
    }

    /** All entries by account id. */
    public Map<String, Entry> entries() {
        return Collections.unmodifiableMap(entries);
    }

    /** Pro if any account owns it; the latest trial end of any account. */
    public Server at(long nowMillis) {
        boolean ownsPro = false;
        Long trialEndsAt = null;
        for (Entry entry : entries.values()) {
            ownsPro |= entry.owned;
            if (entry.trialEndsAt != null && (trialEndsAt == null || entry.trialEndsAt > trialEndsAt)) {
                trialEndsAt = entry.trialEndsAt;
            }
        }
        return new Server(ownsPro, trialEndsAt);
    }
}
