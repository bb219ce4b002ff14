package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The AI own-key settings: which engine answers AI requests (the device or the user's own key),
 * the key with its provider and model, the user's consent for that key, and for users in
 * mainland China the operator's terms. Settings live in the "ai_own_key" preferences behind
 * owner, the key itself in the sealed secrets store. Every read goes through the version state,
 * so composables that read these settings are redrawn after bumpVersion.
 */
public final class DocumentSessionHandler {
    private static final String ENGINE = "bradania.ai.ownKey.engine";
    private static final String PROVIDER = "bradania.ai.ownKey.provider";
    private static final String MODEL = "bradania.ai.ownKey.model";
    private static final String CONSENTED_KEY = "bradania.ai.ownKey.consentedKey";
    private static final String CONSENT = "bradania.ai.ownKey.consent";
    private static final String TERMS_ACCEPTED = "bradania.ai.ownKey.mainlandTermsAccepted";
    private static final String MAINLAND_TERMS = "bradania.ai.ownKey.mainlandTerms";
    /** Alias of the own key in the secrets store. */
    private static final String KEY_ALIAS = "bradania.ai.ownKey.key";
    private static final String OWN_KEY = "OWN_KEY";

    /** The settings; callers may write entries here directly and then call bumpVersion. */
    public final SyncCallback owner;
    /** Gives the signed-in account (a NetworkInfo), or null without an account. */
    public final ContextFactory store;
    private final SegmentResult secrets;
    /** Answers whether the device is in mainland China, as a Boolean. */
    private final Function0<?> mainland;
    private final MutableIntState version = SnapshotIntStateKt.mutableIntStateOf(0);
    /** The key config read at cachedVersion; cached is false until the first read. */
    private KeyConfig cachedConfig;
    private int cachedVersion;
    private boolean cached;

    public DocumentSessionHandler(SyncCallback owner, SegmentResult secrets, Function0<?> mainland, ContextFactory store) {
        this.owner = owner;
        this.secrets = secrets;
        this.mainland = mainland;
        this.store = store;
    }

    public boolean isMainlandUser() {
        return Boolean.TRUE.equals(this.mainland.invoke());
    }

    /**
     * Marks the settings as changed: cached values are read again and readers are redrawn.
     */
    public void bumpVersion() {
        synchronized (this) {
            this.version.setIntValue(this.version.getIntValue() + 1);
        }
    }

    /**
     * The engine the user chose, or null before any choice (the device then answers).
     */
    public KeySource keySource() {
        String name = engineName();
        // An unknown name reads as THIS_DEVICE (TaskVariant.findByKey).
        return name == null ? null : TaskVariant.findByKey(name);
    }

    /**
     * The same choice as keySource; callers read it under either name.
     */
    public KeySource currentEngine() {
        return keySource();
    }

    /**
     * Stores the engine by its constant name; null clears the choice. Choosing OWN_KEY follows
     * the user's agreement in the consent dialog, so it also records consent for the key stored
     * at that moment.
     */
    public void setEngine(KeySource engine) {
        this.owner.put(ENGINE, engine != null ? engine.name() : null);
        if (engine == KeySource.OWN_KEY) {
            KeyConfig config = readConfig();
            if (config != null) {
                this.owner.put(CONSENTED_KEY, stampOf(config));
            }
        }
        bumpVersion();
    }

    /**
     * Records consent given for the key now stored; its text is kept beside it. Without a key
     * nothing is recorded.
     */
    public void recordConsent(Object consent) {
        KeyConfig config = readConfig();
        if (config == null) {
            return;
        }
        this.owner.put(CONSENTED_KEY, stampOf(config));
        this.owner.put(CONSENT, String.valueOf(consent));
        bumpVersion();
    }

    /** Stores key as the own key in the secrets store, in place of any key stored before. */
    public void saveKey(String key) {
        this.secrets.write(KEY_ALIAS, key);
        bumpVersion();
    }

    /**
     * The stored key with its provider and model, or null when no key is stored or it can no
     * longer be opened. Provider and model are null where none was chosen.
     */
    public KeyConfig getOwnKeyConfig() {
        int current = this.version.getIntValue();
        synchronized (this) {
            if (this.cached && this.cachedVersion == current) {
                return this.cachedConfig;
            }
        }
        KeyConfig config = readConfig();
        synchronized (this) {
            this.cachedConfig = config;
            this.cachedVersion = current;
            this.cached = true;
        }
        return config;
    }

    /**
     * Consent counts only for the very key it was given for; a new key needs new consent. Users
     * in mainland China must also have accepted the operator's terms under the account that is
     * signed in now.
     */
    public boolean isConsentGiven(KeyConfig config) {
        this.version.getIntValue();
        if (config == null || !stampOf(config).equals(this.owner.get(CONSENTED_KEY))) {
            return false;
        }
        if (!isMainlandUser()) {
            return true;
        }
        String acceptedBy = this.owner.get(TERMS_ACCEPTED);
        return acceptedBy != null && acceptedBy.equals(accountEmail());
    }

    /**
     * The terms whose appearance in a reply withholds it from users in mainland China, one per
     * stored line; empty when none are stored.
     */
    public List<String> getMainlandTerms() {
        this.version.getIntValue();
        String stored = this.owner.get(MAINLAND_TERMS);
        if (stored == null) {
            return Collections.emptyList();
        }
        ArrayList<String> terms = new ArrayList<>();
        for (String line : stored.split("\n")) {
            String term = line.trim();
            if (!term.isEmpty()) {
                terms.add(term);
            }
        }
        return terms;
    }

    /**
     * True when the own key answers AI requests: OWN_KEY is chosen, a key is stored and consent
     * for it holds.
     */
    public boolean isReadyToUse() {
        return buildInferenceConfig() != null;
    }

    /**
     * The key config that own-key requests are made with, or null while the own key is not ready.
     */
    public KeyConfig buildInferenceConfig() {
        if (!OWN_KEY.equals(engineName())) {
            return null;
        }
        KeyConfig config = getOwnKeyConfig();
        if (config == null || !isConsentGiven(config)) {
            return null;
        }
        return config;
    }

    /**
     * The suspend read of buildInferenceConfig for a stage of an own-key request, made on the I/O
     * dispatcher as the secrets store decrypts the key; stage names the asking stage, each gets the
     * same config. Returns the config (or null) or COROUTINE_SUSPENDED, then resumes cont with it.
     */
    public Object runPipelineStage(int stage, Continuation<Object> cont) {
        return BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<? super Object>, Object>) (scope, c) -> buildInferenceConfig(), cont);
    }

    private String engineName() {
        this.version.getIntValue();
        return this.owner.get(ENGINE);
    }

    private KeyConfig readConfig() {
        String key = this.secrets.read(KEY_ALIAS);
        if (key == null || key.isEmpty()) {
            return null;
        }
        return new KeyConfig(this.owner.get(PROVIDER), this.owner.get(MODEL), key);
    }

    /**
     * The e-mail of the signed-in account, or "" without an account or e-mail, as it is stored
     * when the terms are accepted.
     */
    private String accountEmail() {
        NetworkInfo info = (NetworkInfo) this.store.invoke();
        String email = info != null ? info.email : null;
        return email != null ? email : "";
    }

    /**
     * Identifies a key without keeping it: the first 16 bytes of its SHA-256, in hex, together
     * with the provider it is for.
     */
    private static String stampOf(KeyConfig config) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(config.keyData.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder stamp = new StringBuilder();
        stamp.append(config.provider != null ? config.provider : "").append(':');
        for (int i = 0; i < 16; i++) {
            stamp.append(Character.forDigit((digest[i] >> 4) & 0xf, 16)).append(Character.forDigit(digest[i] & 0xf, 16));
        }
        return stamp.toString();
    }
}
