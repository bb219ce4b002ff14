package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AccountPrefs {
    public static SharedPreferences prefs;
    public static final List legacyPrefsNames = CollectionUtils.listOf(new String[]{"sync_catalog", "reading_state", "open_documents", "ink_sync_state", "pending_add", "", "refused_writes"});
    public static final MutableState2 activeAccountIdState = StateFactory.newState(null);
    public static final MutableState2 accountsState = StateFactory.newState(EmptyValues.LIST);

    /**
     * Opens the account preferences through the application context, moves any legacy data into
     * them and loads the accounts. Only the first call does this; later calls return at once.
     * Synchronized so that a second caller waits until the accounts are loaded.
     */
    public static final synchronized void init(Context context) {
        context.getClass();
        migrateLegacyPrefs(context);
    }

    public static final File accountDir(Context context, String str) {
        context.getClass();
        str.getClass();
        return new File(context.getFilesDir(), "accounts/".concat(str));
    }

    public static final File catalogDir(Context context, String str) {
        context.getClass();
        str.getClass();
        return new File(accountDir(context, str), "catalog");
    }

    public static final File filesDir(Context context, String str) {
        context.getClass();
        str.getClass();
        return new File(accountDir(context, str), "files");
    }

    public static final List getAccounts() {
        return (List) accountsState.getValue();
    }

    public static final NetworkInfo getActiveAccount() {
        Object obj;
        Iterator it = getAccounts().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (((NetworkInfo) next).id.equals(getActiveAccountId())) {
                obj = next;
                break;
            }
        }
        return (NetworkInfo) obj;
    }

    public static final String getActiveAccountId() {
        return (String) activeAccountIdState.getValue();
    }

    public static final String getActiveAccountIdOrAnonymous() {
        String activeAccountId = getActiveAccountId();
        return activeAccountId == null ? "anonymous" : activeAccountId;
    }

    public static final String libraryIndexFileName(String str) {
        str.getClass();
        return "library-index." + str + "";
    }

    // Moves the single-account legacy auth data and per-feature prefs into per-account keys.
    public static final void migrateLegacyPrefs(Context context) {
        try {
            if (prefs != null) {
                return;
            }
            SharedPreferences.Editor edit;
            Context applicationContext = context.getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("mendeley_auth", 0);
            prefs = sharedPreferences;
            if (sharedPreferences != null) {
                String string = sharedPreferences.getString("profileId", null);
                String string2 = sharedPreferences.getString("access", null);
                String string3 = sharedPreferences.getString("refresh", null);
                if (string != null && string2 != null && string3 != null) {
                    String access = SecretCodec.decode(string2);
                    String refresh = SecretCodec.decode(string3);
                    if (access != null && refresh != null) {
                        long expiresAt = sharedPreferences.getLong("expiresAt", 0L);
                        SharedPreferences sharedPreferences2 = prefs;
                        if (sharedPreferences2 != null && (edit = sharedPreferences2.edit()) != null) {
                            edit.putString("access.".concat(string), SecretCodec.encode(access)).putString("refresh.".concat(string), SecretCodec.encode(refresh)).putLong("expiresAt.".concat(string), expiresAt);
                            edit.apply();
                        }
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    sharedPreferences.edit().putString("accounts", new JSONArray().put(new JSONObject().put("", string).put("displayName", "Mendeley").put("addedAt", currentTimeMillis).put("lastUsedAt", currentTimeMillis)).toString()).putString("activeAccountId", string).apply();
                    for (String str : (List<String>) legacyPrefsNames) {
                        SharedPreferences sharedPreferences3 = applicationContext.getSharedPreferences(str, 0);
                        Map<String, ?> all = sharedPreferences3.getAll();
                        if (!all.isEmpty()) {
                            SharedPreferences.Editor edit2 = applicationContext.getSharedPreferences(joinKey(str, string), 0).edit();
                            for (Map.Entry<String, ?> entry : all.entrySet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                if (value instanceof String) {
                                    edit2.putString(key, (String) value);
                                } else if (value instanceof Integer) {
                                    edit2.putInt(key, ((Number) value).intValue());
                                } else if (value instanceof Long) {
                                    edit2.putLong(key, ((Number) value).longValue());
                                } else if (value instanceof Boolean) {
                                    edit2.putBoolean(key, ((Boolean) value).booleanValue());
                                } else if (value instanceof Float) {
                                    edit2.putFloat(key, ((Number) value).floatValue());
                                } else if (value instanceof Set) {
                                    edit2.putStringSet(key, (Set) value);
                                }
                            }
                            edit2.apply();
                            sharedPreferences3.edit().clear().apply();
                        }
                    }
                    applicationContext.deleteDatabase("library-index.db");
                }
                if (sharedPreferences.contains("access") || sharedPreferences.contains("profileId")) {
                    sharedPreferences.edit().remove("access").remove("refresh").remove("expiresAt").remove("profileId").apply();
                }
            }
            reloadAccounts();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void saveAccounts(String str, List list) {
        try {
            SharedPreferences.Editor edit;
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                NetworkInfo networkInfo = (NetworkInfo) it.next();
                arrayList.add(new JSONObject().put("", networkInfo.id).put("displayName", networkInfo.displayName).putOpt("email", networkInfo.email).put("addedAt", networkInfo.addedAt).put("lastUsedAt", networkInfo.lastUsedAt));
            }
            JSONArray jSONArray = new JSONArray(arrayList);
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null && (edit = sharedPreferences.edit()) != null) {
                edit.putString("accounts", jSONArray.toString());
                if (str == null) {
                    edit.remove("activeAccountId");
                } else {
                    edit.putString("activeAccountId", str);
                }
                edit.apply();
                reloadAccounts();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String joinKey(String str, String str2) {
        str.getClass();
        str2.getClass();
        return new StringBuilder(str).append(".").append(str2).toString();
    }

    public static final void reloadAccounts() {
        Object fail;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            return;
        }
        try {
            fail = new JSONArray(sharedPreferences.getString("accounts", "[]"));
        } catch (Throwable th) {
            fail = new FailureResult(th);
        }
        JSONArray jSONArray = new JSONArray();
        JSONArray accountsArray = (JSONArray) (fail instanceof FailureResult ? jSONArray : fail);
        ArrayList arrayList = new ArrayList();
        IndexIterator it = (IndexIterator) MathUtils.until(0, accountsArray.length()).iterator();
        while (it.hasNext) {
            int nextInt = it.nextInt();
            Object parsed;
            try {
                JSONObject jsonObject = accountsArray.getJSONObject(nextInt);
                String string = jsonObject.getString("");
                string.getClass();
                String optString = jsonObject.optString("displayName", "Mendeley");
                optString.getClass();
                String optString2 = jsonObject.optString("email");
                if (optString2.length() == 0) {
                    optString2 = null;
                }
                parsed = new NetworkInfo(jsonObject.optLong("addedAt"), jsonObject.optLong("lastUsedAt"), string, optString, optString2);
            } catch (Throwable th2) {
                parsed = new FailureResult(th2);
            }
            NetworkInfo networkInfo = (NetworkInfo) (parsed instanceof FailureResult ? null : parsed);
            if (networkInfo != null) {
                arrayList.add(networkInfo);
            }
        }
        List sorted = CollectionHelper.sortedWith(arrayList, new IndexedComparator(6));
        accountsState.setValue(sorted);
        // The stored active id is kept only while it still names a known account.
        String string2 = sharedPreferences.getString("activeAccountId", null);
        if (string2 != null) {
            List accounts = getAccounts();
            if (accounts == null || !accounts.isEmpty()) {
                Iterator it2 = accounts.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        string2 = null;
                        break;
                    } else if (((NetworkInfo) it2.next()).id.equals(string2)) {
                        break;
                    }
                }
            } else {
                string2 = null;
            }
        }
        activeAccountIdState.setValue(string2);
    }

    public static final void saveTokens(String str, TokenInfo tokenInfo) {
        SharedPreferences.Editor remove;
        str.getClass();
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null && (remove = sharedPreferences.edit()) != null) {
            if (tokenInfo == null) {
                remove.remove("access.".concat(str)).remove("refresh.".concat(str)).remove("expiresAt.".concat(str));
            } else {
                remove.putString("access.".concat(str), SecretCodec.encode(tokenInfo.accessToken)).putString("refresh.".concat(str), SecretCodec.encode(tokenInfo.refreshToken)).putLong("expiresAt.".concat(str), tokenInfo.expiresAt);
            }
            remove.apply();
        }
    }

    public static final void saveSecret(String str, String str2) {
        SharedPreferences.Editor putString;
        str.getClass();
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (str2 == null) {
                putString = edit.remove("".concat(str));
            } else {
                putString = edit.putString("".concat(str), SecretCodec.encode(str2));
            }
            putString.apply();
        }
    }

    public static final TokenInfo loadTokens(String str) {
        str.getClass();
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            return null;
        }
        String string = sharedPreferences.getString("access.".concat(str), null);
        if (string != null) {
            String access = SecretCodec.decode(string);
            if (access != null) {
                String string2 = sharedPreferences.getString("refresh.".concat(str), null);
                if (string2 != null) {
                    String refresh = SecretCodec.decode(string2);
                    if (refresh != null) {
                        return new TokenInfo(sharedPreferences.getLong("expiresAt.".concat(str), 0L), access, refresh);
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
