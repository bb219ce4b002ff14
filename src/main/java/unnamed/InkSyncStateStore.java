package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class InkSyncStateStore {

    private static final String PREFIX = "ink_sync_state";

    public final SharedPreferences prefs;

    public InkSyncStateStore(Context context) {
        this(context, PrefsNames.defaultName());
    }

    public InkSyncStateStore(Context context, String accountState) {
        this.prefs = context.getSharedPreferences(PrefsNames.scoped(PREFIX, accountState), 0);
    }

    public final InkSyncState load(String noteGuid) {
        String raw = prefs.getString(noteGuid, null);
        InkSyncState parsed = null;
        if (raw != null) {
            Object parsedResult = null;
            try {
                JSONObject json = new JSONObject(raw);
                String lastPushedVersion = json.optString("lastPushedVersion");

                boolean remoteDeleted = json.optBoolean("remoteDeleted");
                boolean readOnly = json.optBoolean("readOnly");
                String inStepDigest = json.optString("inStepDigest");
                boolean updateOnlyPushRefused = json.optBoolean("updateOnlyPushRefused");
                String pendingBackup = json.optString("pendingBackup");
                parsedResult = new InkSyncState(
                    lastPushedVersion.isEmpty() ? null : lastPushedVersion,
                    remoteDeleted,
                    readOnly,
                    inStepDigest.isEmpty() ? null : inStepDigest,
                    updateOnlyPushRefused,
                    pendingBackup.isEmpty() ? null : Base64.decode(pendingBackup, Base64.NO_WRAP));
            } catch (Throwable t) {
                parsedResult = new ResultFailure(t);
            }
            Object maybe = parsedResult;
            parsed = !(maybe instanceof ResultFailure) ? (InkSyncState) maybe : null;
        }
        if (parsed == null) {
            parsed = new InkSyncState();
        }
        return parsed;
    }

    public final void save(String noteGuid, Function1<? super InkSyncState, ?> update) {
        try {
            InkSyncState current = load(noteGuid);
            InkSyncState next = (InkSyncState) update.invoke(current);

            SharedPreferences.Editor editor = prefs.edit();
            JSONObject body = new JSONObject()
                .putOpt("lastPushedVersion", next.lastPushedVersion)
                .put("remoteDeleted", next.remoteDeleted)
                .put("readOnly", next.readOnly)
                .putOpt("inStepDigest", next.inStepDigest);
            if (next.updateOnlyPushRefused) {
                body.put("updateOnlyPushRefused", true);
            }
            if (next.pendingBackup != null) {
                body.put("pendingBackup", Base64.encodeToString(next.pendingBackup, Base64.NO_WRAP));
            }
            editor.putString(noteGuid, body.toString()).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void updateDigest(String noteGuid,
                                   byte[] plaintextCaiStripped,
                                   byte[] renderedAnchorless,
                                   boolean allowSkippableRead) {
        try {
            String current = load(noteGuid).inStepDigest;

            String digest;
            if (allowSkippableRead) {
                // Keeps the stored digest, or "-" when none is stored yet.
                digest = (current == null) ? "-" : current;
            } else {
                byte[] hash = MessageDigest.getInstance("SHA-256").digest(renderedAnchorless);
                digest = bt.C(hash, new HexFormatLambda(29), 30);
            }
            if (!digest.equals(current)) {
                save(noteGuid, new SupplyUpdate(digest, 16));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final ArrayList listSyncedKeys() {
        ArrayList out = new ArrayList<>();
        for (String key : prefs.getAll().keySet()) {
            if (load(key).remoteDeleted) {
                out.add(key);
            }
        }
        return out;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
