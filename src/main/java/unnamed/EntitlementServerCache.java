package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/** The entitlement server's last answers per account. */
public final class EntitlementServerCache {
    /** The cache, set by init; null before. */
    public static volatile EntitlementServerCache instance;

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    /**
     * One account's server entry: what it owns, and when it was fetched and for how many seconds
     * it stays fresh. Equal entries state the same entitlement, whenever fetched.
     */
    public static final class Entry {
        public final boolean owned;
        public final String source;
        public final Long trialEndsAt;
        public final long fetchedAt;
        public final long ttlSec;

        public Entry(boolean owned, String source, Long trialEndsAt) {
            this(owned, source, trialEndsAt, 0L, 0L);
        }

        public Entry(boolean owned, String source, Long trialEndsAt, long fetchedAt, long ttlSec) {
            this.owned = owned;
            this.source = source;
            this.trialEndsAt = trialEndsAt;
            this.fetchedAt = fetchedAt;
            this.ttlSec = ttlSec;
        }

        /** Whether the account owns Pro. */
        public boolean getPro() {
            return owned;
        }

        /** When the account's trial ends, or null without one. */
        public Long getTrial() {
            return trialEndsAt;
        }

        /** This entry as it stands at nowMillis: a trial over by then counts as none. */
        Entry at(long nowMillis) {
            if (trialEndsAt == null || trialEndsAt > nowMillis) {
                return this;
            }
            return new Entry(owned, source, null, fetchedAt, ttlSec);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) other;
            return owned == entry.owned && Objects.equals(source, entry.source)
                    && Objects.equals(trialEndsAt, entry.trialEndsAt);
        }

        @Override
        public int hashCode() {
            return Objects.hash(owned, source, trialEndsAt);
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
    public Entry record(String accountId) {
        return entries.get(accountId);
    }

    /** Keeps the server's answer for one account. */
    public void store(String accountId, Entry entry) {
        entries.put(accountId, entry);
    }

    /** Keeps the server's answer snapshot for accountId, fetched at fetchedAt. */
    public void store(AccountSnapshot snapshot, String accountId, long fetchedAt) {
        store(accountId, new Entry(snapshot.proOwned, snapshot.proSource, snapshot.getTrial(), fetchedAt,
                snapshot.cacheTtlSeconds));
    }

    /** Drops the entries of every account not in accountIds. */
    public void retain(Collection<String> accountIds) {
        entries.keySet().retainAll(accountIds);
    }

    /** All entries by account id. */
    public Map<String, Entry> records() {
        return Collections.unmodifiableMap(entries);
    }

    /** A copy of all entries as they stand now, to tell whether they changed. */
    public Map<String, Entry> snapshot() {
        return snapshot(System.currentTimeMillis());
    }

    /** A copy of all entries as they stand at nowMillis, to tell whether they changed. */
    public Map<String, Entry> snapshot(long nowMillis) {
        Map<String, Entry> copy = new HashMap<>();
        for (Map.Entry<String, Entry> entry : entries.entrySet()) {
            copy.put(entry.getKey(), entry.getValue().at(nowMillis));
        }
        return copy;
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
