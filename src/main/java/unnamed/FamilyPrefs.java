package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/** Family plan state in preferences: the pending invite code and the claimed/refused tokens. */
public final class FamilyPrefs {
    private final Function0<SharedPreferences> prefs;

    public FamilyPrefs(Function0<SharedPreferences> prefs) {
        this.prefs = prefs;
    }

    /** The invite code waiting to be used, or null. */
    public String pendingCode() {
        SharedPreferences store = prefs.invoke();
        return store == null ? null : store.getString("family.invite.code", null);
    }

    /** Drops the pending invite code. */
    public void clear() {
        SharedPreferences store = prefs.invoke();
        if (store != null) {
            store.edit().remove("family.invite.code").apply();
        }
    }

    /** Adds a token to the set stored under key. */
    public synchronized void add(String key, String token) {
        SharedPreferences store = prefs.invoke();
        if (store == null) {
            return;
        }
        Set<String> tokens = new HashSet<>(store.getStringSet(key, Collections.<String>emptySet()));
        tokens.add(token);
        store.edit().putStringSet(key, tokens).apply();
    }

    /** Tokens whose upgrade was claimed. */
    public Set<String> claimed() {
        return tokens("family.upgrade.claimed");
    }

    /** Tokens whose upgrade claim was refused. */
    public Set<String> refused() {
        return tokens("family.upgrade.refused");
    }

    private Set<String> tokens(String key) {
        SharedPreferences store = prefs.invoke();
        if (store == null) {
            return Collections.emptySet();
        }
        return new HashSet<>(store.getStringSet(key, Collections.<String>emptySet()));
    }
}
