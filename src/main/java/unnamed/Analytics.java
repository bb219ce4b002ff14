/*
 * Turns app activity into named analytics events whose properties are short strings, mostly coarse
 * buckets rather than raw numbers. Most tracking methods build a property map and pass it to
 * recordEvent, which hands it to sendEvent. Purchase-related methods go through sendWithStore
 * first, which adds a store tag. sendEvent adds tier and account from the two volatile providers
 * when the caller left them out, and drops the event if preferences are not initialized. Shared
 * state includes a process-wide set of paper ids already reported as failing to open and purchase
 * state read under its lock; classifyError, shouldRetry and countWords are standalone helpers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradania.mendeley.billing.BillingManager;
import com.bradania.mendeley.mendeley.MendeleyApiException;
import com.bradania.mendeley.mendeley.MendeleyStorageException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import kotlin.text.Regex;

public final class Analytics {

    /**
     * Supplies the account tag that sendEvent adds when an event has no "account" key; a null
     * provider, or one that throws, just leaves the key out.
     */
    public static volatile IdentityProvider accountProvider;

    /**
     * Supplies the tier that sendEvent adds when an event has no "tier" key; it is read once per
     * event into a local, so replacing it concurrently cannot make the null check and the invoke
     * see different providers.
     */
    public static volatile IdentityProvider tierProvider;
    public static final Analytics INSTANCE = new Analytics();
    /**
     * Refers to the same object as INSTANCE, so either name reaches the same tracker.
     */
    public static final Analytics instance = INSTANCE;

    /**
     * Paper ids already reported by trackPaperOpenFailed; a concurrent key set so callers on
     * different threads can add to it without extra locking.
     */
    public static final ConcurrentHashMap.KeySetView openedPaperIds;

    /**
     * When set, sendWithStore tags purchase events with the store constant used for this checker
     * instead of the default store.
     */
    public static volatile PaddleCheck paddleChecker;

    public static final Regex doiPattern = new Regex("^(doi:\\s*|https?://(dx\\.)?doi\\.org/)?10\\.\\d{4,9}/\\S+$", OptionKind.IGNORE_CASE);

    static {
        // ConcurrentHashMap.newKeySet gives a thread-safe set with no backing map visible to
        // callers, which is what openedPaperIds needs.
        ConcurrentHashMap.KeySetView view = ConcurrentHashMap.newKeySet();
        view.getClass();
        openedPaperIds = view;
        ArrayHelpers.toSet(new String[]{"tier", "account", "store"});
    }

    public static void trackTrialFailed(ErrorKind errorType, Gate gate) {
        ErrorReasons.Companion.getClass();
        // The error kind is mapped to a trial-failure reason before it is sent, so the event
        // carries the reason's value rather than the kind's.
        ErrorReasons reason = ErrorReasons.mapErrorType(errorType);
        EventProps map = new EventProps();
        map.put("kind", "trial");
        map.put("reason", reason.value);
        if (gate != null) {
            map.put("gate", gate.value);
        }
        Map eventProps = map.build();
        // Sent through sendWithStore so the failed trial carries the same "store" tag as the other
        // purchase events.
        INSTANCE.sendWithStore("Purchase.failed", eventProps);
    }

    public static void trackSearch(int totalMatches, int shownMatches, ReadingMode mode) {
        // Merges the match-count tags built for the reader with the fixed area and the reading
        // surface into one map.
        Map props = (Map) MapFactory.plus(TextUtils2.buildTags("reader", totalMatches, shownMatches), MapFactory.mapOf(new CacheEntry("area", "in_paper"), new CacheEntry("surface", mode.value)));
        recordEvent(INSTANCE, "Search.run", props, 4);
        // Marks the first search for the install-day tracker each time a search runs.
        InstallDays.instance.record(FirstUseEvent.FIRST_SEARCH);
    }

    // Adds the tier and account identity when missing, then forwards the event to the signal sink.
    public static void sendEvent(String name, Map props, Double value) {
        Map basePropsWithIdentity;
        name.getClass();
        props.getClass();

        Map propsWithIdentity = props;

        // Caller-supplied "tier" wins; the provider is consulted only when the key is missing.
        if (!propsWithIdentity.containsKey("tier")) {
            Object tier;
            try {
                IdentityProvider provider = tierProvider;
                tier = provider != null ? (TierInfo) provider.invoke() : null;
            } catch (Throwable th) {
                tier = new Failure(th);
            }
            if (tier instanceof Failure) {
                tier = null;
            }
            TierInfo tier2 = (TierInfo) tier;
            if (tier2 != null) {
                String tierValue = tier2.value;
                // MapFactory.with is used here rather than a mutating put, so the caller's map is
                // left as it was.
                propsWithIdentity = MapFactory.with(propsWithIdentity, new CacheEntry("tier", tierValue));
            }
        }

        basePropsWithIdentity = propsWithIdentity;

        // Same pattern as tier: an explicit "account" in props is never overwritten.
        if (!basePropsWithIdentity.containsKey("account")) {
            Object account;
            try {
                IdentityProvider provider2 = accountProvider;
                account = provider2 != null ? (AccountTag) provider2.invoke() : null;
            } catch (Throwable th2) {
                account = new Failure(th2);
            }
            if (account instanceof Failure) {
                account = null;
            }
            AccountTag account2 = (AccountTag) account;
            if (account2 != null) {
                String accountValue = account2.value;
                basePropsWithIdentity = MapFactory.with(basePropsWithIdentity, new CacheEntry("account", accountValue));
            }
        }

        Map finalProps = basePropsWithIdentity;

        Context context = PreferenceHolder.context;
        // Events raised before preferences are initialized are dropped, not queued.
        if (!PreferenceHolder.isInitialized()) {
            return;
        }
        try {
            EventSink sinkToSend = EventSink.sink;
            EventSink sinkToSend2 = sinkToSend != null ? sinkToSend : null;
            // With no sink installed the event is not sent and only a "signal" log entry is
            // written.
            if (sinkToSend2 == null) {
                SignalLog.log("signal");
            } else {
                sinkToSend2.send(name, finalProps, value);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Bit 2 of flags replaces props with the shared empty map. Every caller in this class passes
     * 4, and 4 & 2 is 0, so their props always go through unchanged.
     */
    public static void recordEvent(Analytics analytics, String name, Map props, int flags) {
        if ((2 & flags) != 0) {
            props = EmptyMaps.EMPTY;
        }
        analytics.getClass();
        sendEvent(name, props, null);
    }

    public static void trackSync(SyncScope scope, EditMode mode) {
        Analytics analytics = INSTANCE;

        // Reports a sync success with no counts, so only scope and trigger are set.
        analytics.trackSyncSucceeded(scope, mode, null);
    }

    /**
     * The duration arrives in whole seconds and is multiplied by 1000 before bucketing. For
     * example, 3 s becomes 3000 ms and lands in "2-5s". Only 0 or a negative value can give
     * "<0.5s", and "0.5-1s" is never reached. The raw seconds go out as the event value.
     */
    public static void trackUpdateDownload(long durationSeconds, String outcome, String reason) {
        String str;
        CacheEntry cacheEntry = new CacheEntry("outcome", outcome);
        CacheEntry cacheEntry2 = new CacheEntry("reason", reason);
        long millis = durationSeconds * 1000;
        if (millis < 500) {
            str = "<0.5s";
        } else if (millis >= 1000) {
            if (millis < 2000) {
                str = "1-2s";
            } else if (millis < 5000) {
                str = "2-5s";
            } else if (millis < 10000) {
                str = "5-10s";
            } else {
                str = "10s+";
            }
        } else {
            str = "0.5-1s";
        }
        CacheEntry cacheEntry3 = new CacheEntry("duration", str);
        Map props = MapFactory.mapOf(cacheEntry, cacheEntry2, cacheEntry3);
        sendEvent("Update.download", props, Double.valueOf(durationSeconds));
    }

    /**
     * Buckets the duration the same way as trackUpdateDownload but in milliseconds, so 750 gives
     * "0.5-1s". The exact milliseconds are also sent as "duration_ms" and as the event value.
     */
    public static void trackStructureBuilt(long durationMillis, String pages, boolean success) {
        String str;
        CacheEntry cacheEntry = new CacheEntry("success", success ? "1" : "0");
        CacheEntry cacheEntry2 = new CacheEntry("pages", pages);
        CacheEntry cacheEntry3 = new CacheEntry("duration_ms", String.valueOf(durationMillis));
        if (durationMillis < 500) {
            str = "<0.5s";
        } else if (durationMillis < 1000) {
            str = "0.5-1s";
        } else if (durationMillis < 2000) {
            str = "1-2s";
        } else if (durationMillis < 5000) {
            str = "2-5s";
        } else if (durationMillis < 10000) {
            str = "5-10s";
        } else {
            str = "10s+";
        }

        Map props = MapFactory.mapOf(cacheEntry, cacheEntry2, cacheEntry3, new CacheEntry("duration", str), new CacheEntry("source", "pdfium"), new CacheEntry("trigger", "open"));
        sendEvent("Structure.built", props, Double.valueOf(durationMillis));
    }

    /**
     * Returns false for an API error with status 503, for a storage error with a 4xx status such
     * as 404, and for anything classifyError calls NETWORK or CANCELLED. Every other error,
     * including AUTH and UNKNOWN kinds, returns true.
     */
    public static boolean shouldRetry(Throwable error) {
        error.getClass();

        if (!(error instanceof MendeleyApiException) || ((MendeleyApiException) error).statusCode != 503) {
            if ((error instanceof MendeleyStorageException) && 400 <= ((MendeleyStorageException) error).statusCode && ((MendeleyStorageException) error).statusCode < 500) {
                return false;
            }
            ErrorKind kind = classifyError(error);
            return kind != ErrorKind.NETWORK && kind != ErrorKind.CANCELLED;
        }
        return false;
    }

    /**
     * Uses decimal megabytes. For example, 5,000,000 bytes gives "1-10MB", and exactly 1,000,000
     * bytes already counts as "1-10MB".
     */
    public static String sizeBucket(long bytes) {
        if (bytes < 1000000) {
            return "<1MB";
        }
        if (bytes < 10000000) {
            return "1-10MB";
        }
        if (bytes < 50000000) {
            return "10-50MB";
        }
        return "50MB+";
    }

    /**
     * Checks run in order and the first match wins. Cancellation comes first, then known socket,
     * SSL and interrupted-IO types, so a SocketTimeoutException is NETWORK even if its message
     * mentions "unauthorized".
     */
    public static ErrorKind classifyError(Throwable error) {
        error.getClass();
        if (error instanceof CancellationException) {
            return ErrorKind.CANCELLED;
        }
        if ((error instanceof UnknownHostException) || (error instanceof SocketTimeoutException) || (error instanceof ConnectException) || (error instanceof SSLException) || (error instanceof InterruptedIOException)) {
            return ErrorKind.NETWORK;
        }
        // Any other IOException whose class is in the java.net package is also NETWORK.
        if ((error instanceof IOException) && IntParser.startsWith(error.getClass().getName(), "java.net.", false)) {
            return ErrorKind.NETWORK;
        }
        // Storage exceptions that reach this point are UNKNOWN whatever their name or message
        // says.
        if (error instanceof MendeleyStorageException) {
            return ErrorKind.UNKNOWN;
        }
        String lowerCase = error.getClass().getSimpleName().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // The class name is matched as a substring. For example, a class named
        // TokenExpiredException lowercases to "tokenexpiredexception", which contains "token", so
        // the error is AUTH.
        if (CharSets.contains(lowerCase, "auth", false) || CharSets.contains(lowerCase, "unauthorized", false) || CharSets.contains(lowerCase, "token", false)) {
            return ErrorKind.AUTH;
        }
        String message = error.getMessage();
        if (message != null) {
            String lowerCase2 = message.toLowerCase(Locale.ROOT);

            String str = lowerCase2 == null ? "" : lowerCase2;
            // "http 401" and "http 403" count only at the start of the message, while
            // "unauthorized" and "invalid_grant" count anywhere. For example, "HTTP 403 Forbidden"
            // gives AUTH, but "Error: HTTP 403" does not.
            if (IntParser.startsWith(str, "http 401", false) || IntParser.startsWith(str, "http 403", false) || CharSets.contains(str, "unauthorized", false) || CharSets.contains(str, "invalid_grant", false)) {
                return ErrorKind.AUTH;
            }
        }
        // Whatever is left is NETWORK if it is an IOException and UNKNOWN otherwise.
        if ((error instanceof IOException) == false) {
            return ErrorKind.UNKNOWN;
        }
        return ErrorKind.NETWORK;
    }

    /**
     * Splits the normalized text on runs of whitespace and counts the non-empty pieces. For
     * example, " a  b " splits into "", "a", "b" and "", which gives 2. Text with no whitespace is
     * one piece, so an empty string gives 0 and "word" gives 1.
     */
    public static int countWords(String text) {
        CharSequence str = TextNormalizer.normalize(text);
        Pattern pattern = Pattern.compile("\\s+");
        pattern.getClass();
        str.getClass();
        List list;

        CharSets.requireLimit(0);
        Matcher matcher = pattern.matcher(str);

        List listSplit;
        // With no whitespace match the whole string is the only piece.
        if (!matcher.find()) {
            listSplit = CollectionUtils.singletonList(str.toString());
        } else {
            ArrayList list2 = new ArrayList(10);
            int i = 0;
            // Each piece runs from the end of the previous whitespace match to the start of the
            // next; the text after the last match is added once the loop ends.
            do {
                list2.add(str.subSequence(i, matcher.start()).toString());
                i = matcher.end();
            } while (matcher.find());
            list2.add(str.subSequence(i, str.length()).toString());
            listSplit = list2;
        }

        list = listSplit;

        if (list.isEmpty()) {
            return 0;
        }
        Iterator it = list.iterator();
        int count = 0;
        while (it.hasNext()) {
            String element = (String) it.next();
            if (element.length() > 0) {
                count++;
                // The counter wraps to negative only past Integer.MAX_VALUE pieces;
                // CollectionUtils.throwOverflow is then called, and the throw after it keeps the
                // method from falling through.
                if (count < 0) {
                    CollectionUtils.throwOverflow();
                    throw null;
                }
            }
        }
        return count;
    }

    /**
     * Bit 32 of flags sends no "copied" property; without it, "copied" is "1". Scope and counts
     * are never set on this path.
     */
    public static void trackPurchaseFlow(ExportKind kind, int flags) {
        Boolean bool = (32 & flags) != 0 ? null : Boolean.TRUE;

        INSTANCE.trackExportCompleted(kind, null, null, null, null, bool);
    }

    /**
     * Bits 2 and 4 of flags clear via and surface, so those properties are left out of the event.
     */
    public static void trackFeatureUsedDefaults(FeatureKind kind, Key via, ReadingMode surface, int flags) {
        if ((2 & flags) != 0) {
            via = null;
        }
        if ((4 & flags) != 0) {
            surface = null;
        }
        INSTANCE.trackFeatureUsed(kind, via, surface);
    }

    public static String boolToFlag(boolean z) {
        return z ? "1" : "0";
    }

    /**
     * The boundaries are inclusive on the upper side. For example, 0.9 gives "m", 1.1 gives "m",
     * 1.2 gives "l" and 1.5 gives "xl".
     */
    public static String scaleBucket(float scale) {
        return scale < 0.9f ? "s" : scale <= 1.1f ? "m" : scale <= 1.4f ? "l" : "xl";
    }

    public final void trackOnboardingCard(OnboardingCardEvent cardEvent, OnboardingCardFeature feature) {
        EventProps map = new EventProps();
        map.put("event", cardEvent.value);
        if (feature != null) {
            map.put("feature", feature.value);
        }
        InstallDays installDays = InstallDays.instance;
        // The days-since-install value is recomputed for each card event.
        map.put("days_since_install", InstallDays.daysSinceInstall());
        recordEvent(this, "Onboarding.tryCard", map.build(), 4);
    }

    public final void trackPaperOpenAttempt(LaunchSource source) {
        CaseConverter.recordSingle("via", source.value, this, "Paper.openAttempted", 4);
    }

    public final void trackPaperOpenFailed(String reason, EntryPoint via, String paperId) {
        reason.getClass();
        // A paper id is reported only the first time it fails, because add returns false for an id
        // already in the set. The set is static and nothing here clears it, so repeat failures for
        // that id in this process are silent. A null paperId is reported every time.
        if (paperId != null && !openedPaperIds.add(paperId)) {
            return;
        }
        EventProps map = new EventProps();
        map.put("reason", reason);
        if (via != null) {
            map.put("via", via.value);
        }
        recordEvent(this, "Paper.openFailed", map.build(), 4);
    }

    public final void trackPaywallAction(PaywallAction action) {
        PaywallSession session = null;
        // The session is read and, on CLOSE, cleared under the purchase-state lock. Clearing it
        // means actions after a close are dropped until a new session is stored.
        synchronized (PurchaseState.flags) {
            session = PurchaseState.paywallSession;
            if (action == PaywallAction.CLOSE) {
                PurchaseState.paywallSession = null;
            }
        }
        if (session == null) {
            return;
        }

        EventProps map = new EventProps();
        map.put("action", action.value);
        Gate gate = (Gate) session.gate;
        if (gate != null) {
            map.put("gate", gate.value);
        }
        PaperVariant paper = (PaperVariant) session.paper;
        if (paper != null) {
            map.put("paper", "fourth");
        }
        map.put("context", (String) session.context);

        // Elapsed time is measured with the same injected clock that stamped openedAtMillis and
        // clamped at zero. For example, 45,000 ms is 45.0 s, which gives "30s-2m".
        long elapsed = ((Number) PurchaseState.clock.invoke()).longValue() - session.openedAtMillis;
        if (elapsed < 0) {
            elapsed = 0;
        }
        double seconds = elapsed / 1000.0d;

        map.put("seconds_open", seconds < 5.0d ? "<5s" : seconds < 30.0d ? "5-30s" : seconds < 120.0d ? "30s-2m" : "2m+");

        sendWithStore("Purchase.paywallAction", map.build());
    }

    public final void trackPdfAddFailed(String stage, ErrorKind reason, PdfVia via) {
        EventProps map = new EventProps();
        map.put("stage", stage);
        map.put("reason", reason.value);
        map.put("item_type", "document");
        map.put("state", "active");
        map.put("via", via.value);
        recordEvent(this, "PDFAdd.failed", map.build(), 4);
    }

    public final void trackPdfAddSucceeded(double seconds, long bytes, PdfVia via, Boolean edited) {
        EventProps map = new EventProps();
        map.put("item_type", "document");
        map.put("source", "server");
        // For example, 200 seconds is past 180 but under 900, so it gives "3m-15m".
        map.put("seconds", seconds < 30.0d ? "<30s" : seconds < 180.0d ? "30s-3m" : seconds < 900.0d ? "3m-15m" : seconds < 3600.0d ? "15m-1h" : "1h+");
        map.put("size", sizeBucket(bytes));
        map.put("state", "active");
        map.put("via", via.value);
        if (edited != null) {
            map.put("edited", boolToFlag(edited.booleanValue()));
        }
        recordEvent(this, "PDFAdd.succeeded", map.build(), 4);
    }

    public final void trackPencilGesture(PencilAction action) {
        CaseConverter.recordSingle("action", action.value, this, "Pencil.gesture", 4);
    }

    public final void trackPurchaseRevoked(PurchaseStore source) {
        Number number;
        PurchasePrefs prefStoreLocal = PurchaseState.prefs;
        // Nothing is sent when purchase prefs are missing or tracking is disabled.
        if (prefStoreLocal == null || !((Boolean) PurchaseState.enabled.invoke()).booleanValue()) {
            return;
        }
        // The sent-marker check, the marker write and the reading and clearing of the owned-since
        // time form one locked step. This makes the revoked event go out at most once, and stops a
        // second caller from reading a stale start time.
        synchronized (PurchaseState.flags) {
            if (prefStoreLocal.get("bradania.analytics.revokedSent") != null) {
                return;
            }
            prefStoreLocal.set("bradania.analytics.revokedSent", 1L);
            number = prefStoreLocal.get("bradania.purchase.ownedSince");
            prefStoreLocal.set("bradania.purchase.ownedSince", null);
        }
        Number since = number;
        EventProps map = new EventProps();
        map.put("source", source.value);
        if (since != null) {

            long j = since.longValue();
            long j2 = ((Number) PurchaseState.clock.invoke()).longValue() - j;
            if (j2 < 0) {
                j2 = 0;
            }
            // Whole days since the purchase, rounded down and clamped at zero. For example, 10.5
            // days gives 10, which falls in "8-14".
            long days = j2 / 86400000L;
            map.put("days_owned", days < 1 ? "0" : days <= 3 ? "1-3" : days <= 7 ? "4-7" : days <= 14 ? "8-14" : days <= 30 ? "15-30" : "31+");
        }
        map.put("tier_before", "pro");
        sendWithStore("Purchase.revoked", map.build());
    }

    public final void sendWithStore(String name, Map props) {
        PaddleCheck checker = paddleChecker;
        PurchaseStore paddleStore;
        // The checker is invoked only for its side effect; its result is not used to choose the
        // store.
        if (checker != null) {
            checker.invoke();
            paddleStore = PurchaseStore.PADDLE;
        } else {
            paddleStore = PurchaseStore.PLAY;
        }
        // The "store" entry is added with MapFactory.with after the caller built its map, so every
        // purchase event through here gets the store tag.
        recordEvent(this, name, MapFactory.with(props, new CacheEntry("store", paddleStore.value)), 4);
    }

    public final void trackPurchaseCompleted(PurchaseStore source, Long ownedSince) {
        EventProps map = new EventProps();
        map.put("source", source.value);
        InstallDays installDays = InstallDays.instance;
        map.put("days_since_install", InstallDays.daysSinceInstall());
        if (ownedSince != null) {

            long j = ownedSince.longValue();
            long j2 = ((Number) PurchaseState.clock.invoke()).longValue() - j;
            if (j2 < 0) {
                j2 = 0;
            }
            long days = j2 / 86400000L;
            // Days since the start time, rounded down and clamped at zero. For example, 9 days
            // gives "8-13", and 14 days or more all give "14".
            map.put("trial_days_used", days < 1 ? "0" : days <= 3 ? "1-3" : days <= 7 ? "4-7" : days <= 13 ? "8-13" : "14");
        }
        sendWithStore("Purchase.completed", map.build());
    }

    public final void trackPurchaseFailed(String kind, PurchaseFailure failure, String product, Gate gate) {
        EventProps map = new EventProps();
        map.put("kind", kind);
        map.put("reason", failure.reason.value);
        String detail = failure.detail;
        if (detail != null) {
            map.put("detail", detail);
        }
        if (product != null) {
            map.put("product", product);
        }
        if (gate != null) {
            map.put("gate", gate.value);
        }
        sendWithStore("Purchase.failed", map.build());
    }

    public final void trackReminderOpened(ReminderKind kind, boolean viaTap) {
        String str = kind.value;
        CacheEntry cacheEntry = new CacheEntry("kind", str);
        CacheEntry cacheEntry2 = new CacheEntry("link", viaTap ? "yes" : "no");
        recordEvent(this, "Reminder.opened", MapFactory.mapOf(cacheEntry, cacheEntry2), 4);
    }

    public final void trackScreenViewed(Screen screen, EntryPoint via) {
        EventProps map = new EventProps();
        map.put("name", screen.value);
        // The entry point is sent only for the reader screen; for other screens via is ignored
        // even when given.
        if (screen == Screen.READER && via != null) {
            map.put("via", via.value);
        }
        recordEvent(this, "Screen.viewed", map.build(), 4);
    }

    public final void trackSettingChanged(SettingKey key, String value) {
        key.getClass();
        value.getClass();
        Map props = MapFactory.mapOf(new CacheEntry("key", key.value), new CacheEntry("value", value));
        recordEvent(this, "Settings.changed", props, 4);
    }

    public final void trackSettingToggled(SettingKey key, boolean enabled) {
        trackSettingChanged(key, enabled ? "on" : "off");
    }

    public final void trackSyncFailed(SyncError failure, SyncScope scope, EditMode trigger) {
        failure.getClass();
        ErrorKind errorKind = failure.reason;
        SyncHttpStatus status = failure.status;
        errorKind.getClass();
        EventProps map = new EventProps();
        map.put("reason", errorKind.value);
        map.put("scope", scope.value);
        map.put("trigger", trigger.value);
        // The HTTP status is optional and left out when the failure has none.
        if (status != null) {
            map.put("status", status.value);
        }
        recordEvent(this, "Sync.failed", map.build(), 4);
    }

    public final void trackSyncSucceeded(SyncScope scope, EditMode trigger, SyncCounts counts) {
        EventProps map = new EventProps();
        map.put("scope", scope.value);
        if (trigger != null) {
            map.put("trigger", trigger.value);
        }
        if (counts != null) {
            // Each count is bucketed by RangeUtils.countBucket rather than sent raw.
            map.put("pulled", RangeUtils.countBucket(counts.pulled));
            map.put("pushed", RangeUtils.countBucket(counts.pushed));
            map.put("conflicts", RangeUtils.countBucket(counts.conflicts));
            map.put("pending", RangeUtils.countBucket(counts.pending));
        }
        recordEvent(this, "Sync.succeeded", map.build(), 4);
        // Every scope except LIBRARY marks the first sync for the install-day tracker.
        if (scope != SyncScope.LIBRARY) {
            InstallDays.instance.record(FirstUseEvent.FIRST_SYNC);
        }
    }

    public final void trackTranslation(TranslationSurface surface, TranslationEngine engine) {
        engine.getClass();
        Map props = MapFactory.mapOf(new CacheEntry("surface", surface.value), new CacheEntry("engine", engine.value));
        recordEvent(this, "Translation.ran", props, 4);
    }

    public final void trackTrialDay() {
        // One clock reading serves as both the entitlement time and the day count, so the two
        // cannot disagree.
        long j = ((Number) PurchaseState.clock.invoke()).longValue();
        Object entitlementSafe;
        try {
            // The entitlement is looked up only after billing has started; a throw here is
            // swallowed and ends the method with no event.
            entitlementSafe = PurchaseState.billingStarted != null ? EntitlementInfo.of(BillingManager.INSTANCE.getEntitlement(), j) : null;
        } catch (Throwable th) {
            entitlementSafe = new Failure(th);
        }
        if (entitlementSafe instanceof Failure) {
            entitlementSafe = null;
        }
        EntitlementInfo entitlement = (EntitlementInfo) entitlementSafe;
        if (entitlement == null) {
            return;
        }
        Long l = entitlement.ownedSince;
        if (l == null) {
            return;
        }
        long ownedSince = l.longValue();
        // Rebuilt with the current time so trialState is judged as of now.
        EntitlementInfo entitlementInfo = new EntitlementInfo(entitlement.ownedSince, entitlement.owned, entitlement.trialEligible, j);
        if ((entitlementInfo.trialState() instanceof TrialActive) && PurchaseState.flags.hasFlag("bradania.analytics.trialDayLastSent")) {
            long elapsedMs = j - ownedSince;
            if (elapsedMs < 0) {
                elapsedMs = 0;
            }
            // Day numbering starts at 1. For example, 2.5 days elapsed gives 2 + 1 = 3, which
            // falls in "2-3".
            int day = (int) ((elapsedMs / 86400000L) + 1);
            PurchasePrefs prefs = PurchaseState.prefs;
            long papers = 0;
            if (prefs != null) {
                Long l2 = prefs.get("bradania.analytics.papersOpened");
                if (l2 != null) {
                    papers = l2.longValue();
                }
            }
            String str = day <= 1 ? "1" : day <= 3 ? "2-3" : day <= 7 ? "4-7" : day <= 13 ? "8-13" : "14";
            // The stored paper count is a long and is clamped to Integer.MAX_VALUE before the int
            // cast, so a very large value stays in "100+" instead of wrapping negative.
            int paperCount = (int) (papers > 2147483647L ? 2147483647L : papers);
            String papersBucket = paperCount < 1 ? "0" : paperCount <= 5 ? "1-5" : paperCount <= 20 ? "6-20" : paperCount <= 100 ? "21-100" : "100+";
            Map dayProps = MapFactory.mapOf(new CacheEntry("day", str), new CacheEntry("papers_so_far", papersBucket));
            sendWithStore("Purchase.trialDay", dayProps);
        }
    }

    public final void trackTrialSheetResult(TrialSheetResult result) {
        Map props = Collections.singletonMap("result", result.value);
        props.getClass();
        sendWithStore("Purchase.trialSheetResult", props);
        // After a trial starts, trackTrialDay is called right away, so a trial-day event can
        // follow the sheet result in the same call.
        if (result == TrialSheetResult.STARTED) {
            trackTrialDay();
        }
    }

    public final void trackAccountChanged(AccountAction action, int accountCount) {
        CacheEntry cacheEntry = new CacheEntry("action", action.value);
        // For example, 0 or a negative count gives "0", and 4 accounts give "3+".
        CacheEntry cacheEntry2 = new CacheEntry("accounts", accountCount < 1 ? "0" : accountCount == 1 ? "1" : accountCount == 2 ? "2" : "3+");
        Map map = MapFactory.mapOf(cacheEntry, cacheEntry2);
        recordEvent(this, "Account.changed", map, 4);
    }

    /** Records the language the user picked, by its BCP 47 code. */
    public final void trackLocaleChosen(String code) {
        recordEvent(this, "Locale.chosen", MapFactory.mapOf(new CacheEntry("locale", code)), 4);
    }

    public final void trackUpdatePrompted(UpdateLevel level, UpdateAction action) {
        Map map = MapFactory.mapOf(new CacheEntry("level", level.value), new CacheEntry("action", action.value));
        recordEvent(this, "Update.prompted", map, 4);
    }

    public final void trackWatchFolderScanned(int found, int added, int renamed, int failed, String mode) {

        Map map = MapFactory.mapOf(new CacheEntry("found", RangeUtils.countBucket(found)), new CacheEntry("added", RangeUtils.countBucket(added)), new CacheEntry("renamed", RangeUtils.countBucket(renamed)), new CacheEntry("failed", RangeUtils.countBucket(failed)), new CacheEntry("mode", mode));
        recordEvent(this, "WatchFolder.scanned", map, 4);
    }

    public final void trackWebDavBrowsed(int items, WebDavAction action) {

        // For example, 7 items gives "6-20", and 0 or a negative count gives "0".
        Map map = MapFactory.mapOf(new CacheEntry("items", items < 1 ? "0" : items <= 5 ? "1-5" : items <= 20 ? "6-20" : items <= 100 ? "21-100" : "100+"), new CacheEntry("action", action.value));
        recordEvent(this, "WebDAV.browsed", map, 4);
    }

    public final void trackDownloadFailed(String reason, boolean bulk) {
        reason.getClass();
        CacheEntry cacheEntry = new CacheEntry("reason", reason);
        CacheEntry cacheEntry2 = new CacheEntry("bulk", boolToFlag(bulk));
        Map map = MapFactory.mapOf(cacheEntry, cacheEntry2);
        recordEvent(this, "Download.failed", map, 4);
    }

    public final void trackWebDavDownloaded(WebDavOutcome outcome, Long bytes) {
        EventProps map = new EventProps();
        map.put("outcome", outcome.value);
        if (bytes != null) {
            map.put("size", sizeBucket(bytes.longValue()));
        }
        recordEvent(this, "WebDAV.downloaded", map.build(), 4);
    }

    public final void trackEmailCodeRequested(EmailSignInSource from, boolean resend) {
        from.getClass();
        CacheEntry cacheEntry = new CacheEntry("from", from.value);
        CacheEntry cacheEntry2 = new CacheEntry("resend", boolToFlag(resend));
        Map map = MapFactory.mapOf(cacheEntry, cacheEntry2);
        recordEvent(this, "EmailSignIn.codeRequested", map, 4);
    }

    public final void trackWebSnapshotFailed(String reason) {
        // Sent as a "Feature.used" event with a fixed feature value, not under an event name of
        // its own.
        Map map = MapFactory.mapOf(new CacheEntry("feature", "web_snapshot_failed"), new CacheEntry("reason", reason));
        recordEvent(this, "Feature.used", map, 4);
    }

    public final void trackEmailSignInFailed(EmailSignInSource from, EmailSignInStep step, EmailSignInReason reason) {
        from.getClass();
        reason.getClass();
        CacheEntry cacheEntry = new CacheEntry("from", from.value);
        CacheEntry cacheEntry2 = new CacheEntry("step", step.value);
        CacheEntry cacheEntry3 = new CacheEntry("reason", reason.value);
        Map map = MapFactory.mapOf(cacheEntry, cacheEntry2, cacheEntry3);
        recordEvent(this, "EmailSignIn.failed", map, 4);
    }

    public final void trackWhatsNewCardOpened(String card) {
        card.getClass();
        Map map = Collections.singletonMap("card", card);
        map.getClass();
        recordEvent(this, "Help.whatsNewCardOpened", map, 4);
    }

    public final void trackEmailVerified(EmailSignInSource from) {
        from.getClass();
        CaseConverter.recordSingle("from", from.value, this, "EmailSignIn.verified", 4);
    }

    public final void trackWhatsNewShown(int release, HelpVia via) {
        Map map = MapFactory.mapOf(new CacheEntry("release", String.valueOf(release)), new CacheEntry("via", via.value));
        recordEvent(this, "Help.whatsNewShown", map, 4);
    }

    public final void trackExportCompleted(ExportKind kind, ExportScope scope, Integer papers, Integer items, Boolean empty, Boolean copied) {
        CiteAction citeAction;
        SharedPreferences myPrefs = Preferences.prefs;
        // The switch uses enum ordinals, so kinds at positions 4 and 5 count as a cite-export
        // action; reordering the enum's constants changes which kinds are counted.
        switch (kind.ordinal()) {
            case 4:
            case 5:
                citeAction = CiteAction.CITE_EXPORT;
                break;
            default:
                citeAction = null;
                break;
        }
        if (citeAction != null) {
            Preferences.recordCiteAction(citeAction);
        }

        EventProps map = new EventProps();
        map.put("kind", kind.value);
        if (scope != null) {
            map.put("scope", scope.value);
        }
        if (papers != null) {
            int p = papers.intValue();
            map.put("papers", p < 1 ? "0" : p <= 5 ? "1-5" : p <= 20 ? "6-20" : p <= 100 ? "21-100" : "100+");
        }
        if (items != null) {
            int it = items.intValue();
            map.put("items", it < 1 ? "0" : it <= 5 ? "1-5" : it <= 20 ? "6-20" : it <= 100 ? "21-100" : "100+");
        }
        if (empty != null) {
            map.put("empty", boolToFlag(empty.booleanValue()));
        }
        if (copied != null) {
            map.put("copied", boolToFlag(copied.booleanValue()));
        }
        recordEvent(this, "Export.completed", map.build(), 4);
        // Every completed export marks the first export for the install-day tracker, whatever its
        // kind.
        InstallDays.instance.record(FirstUseEvent.FIRST_EXPORT);
    }

    public final void trackFamilyCode(FamilyAction action, String reason) {
        EventProps map = new EventProps();
        map.put("action", action.value);
        // A reason is attached only to rejections; a null reason there is sent as "unknown".
        if (action == FamilyAction.REJECTED) {
            String resolvedReason = reason == null ? "unknown" : reason;
            map.put("reason", resolvedReason);
        }
        recordEvent(this, "Family.code", map.build(), 4);
    }

    public final void trackFamilyNotice(String package_, FamilyNoticeAction action) {
        package_.getClass();
        CacheEntry cacheEntry = new CacheEntry("product", package_);
        CacheEntry cacheEntry2 = new CacheEntry("action", action.value);
        Map map = MapFactory.mapOf(cacheEntry, cacheEntry2);
        recordEvent(this, "Family.notice", map, 4);
    }

    public final void trackFamilyOpened(String product, boolean installed) {
        product.getClass();
        CacheEntry cacheEntry = new CacheEntry("product", product);
        CacheEntry cacheEntry2 = new CacheEntry("installed", installed ? "1" : "0");
        Map map = MapFactory.mapOf(cacheEntry, cacheEntry2);
        recordEvent(this, "Family.opened", map, 4);
    }

    public final void trackFeatureUsed(FeatureKind feature, Key via, ReadingMode readingMode) {
        CiteAction citeAction;
        feature.getClass();
        SharedPreferences myPrefs = Preferences.prefs;
        // Ordinals 0 to 3 count as a cite-copy action, so this depends on the order of the enum's
        // constants, just as in trackExportCompleted.
        switch (feature.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
                citeAction = CiteAction.CITE_COPY;
                break;
            default:
                citeAction = null;
                break;
        }
        if (citeAction != null) {
            Preferences.recordCiteAction(citeAction);
        }

        EventProps map = new EventProps();
        map.put("feature", feature.value);
        if (via != null) {
            map.put("via", via.value);
        }
        if (readingMode != null) {
            map.put("surface", readingMode.value);
        }
        recordEvent(this, "Feature.used", map.build(), 4);
    }

    public final void trackGuideOpened(String guideSlug) {
        guideSlug.getClass();
        Map map = Collections.singletonMap("slug", guideSlug);
        map.getClass();
        recordEvent(this, "Help.guideOpened", map, 4);
    }

    public final void trackHintClosed(String hintId, HintHow how) {
        CacheEntry cacheEntry = new CacheEntry("hint", hintId);
        CacheEntry cacheEntry2 = new CacheEntry("how", how.value);
        Map map = MapFactory.mapOf(cacheEntry, cacheEntry2);
        recordEvent(this, "Help.hintClosed", map, 4);
    }

    public final void trackImportCompleted(ImportKind kind, ImportOutcome outcome, int papers) {

        Map map = MapFactory.mapOf(new CacheEntry("kind", kind.value), new CacheEntry("outcome", outcome.value), new CacheEntry("papers", papers < 1 ? "0" : papers <= 5 ? "1-5" : papers <= 20 ? "6-20" : papers <= 100 ? "21-100" : "100+"));
        recordEvent(this, "Import.completed", map, 4);
    }

    public final void trackKeysRemapped(String scope, KeyRemapKind kind) {
        EventProps map = new EventProps();
        if (scope != null) {
            // The scope argument is sent under the "action" key and left out when null.
            map.put("action", scope);
        }
        map.put("kind", kind.value);
        recordEvent(this, "Keys.remapped", map.build(), 4);
    }

    public final void trackLayoutFingerprint(LayoutFingerprint fingerprint) throws NoSuchAlgorithmException {
        List fonts = fingerprint.fonts;
        String str = fingerprint.producer;
        // A missing producer or creator is sent as "none" rather than omitted, so the keys are
        // always present.
        String producer_s = str == null ? "none" : str;
        String str2 = fingerprint.creator;
        String creator_s = str2 == null ? "none" : str2;
        String str3 = FontHasher.prefix(8, CollectionJoiner.join(fonts, ",", null, null, null, 62));
        StringBuilder joiner = new StringBuilder();
        int i = fingerprint.pageWidth;
        joiner.append(i);
        joiner.append("x");
        int i2 = fingerprint.pageHeight;
        joiner.append(i2);
        // Page size is sent as width "x" height, for example "612x792".
        String str4 = joiner.toString();
        Map anomalies = fingerprint.anomalies;
        String str5 = CollectionJoiner.join(CollectionJoiner.toList(anomalies.keySet()), ";", null, null, new AnomalyFormatter(11, fingerprint), 30);
        // An empty anomaly string becomes "none".
        String str6 = str5.length() == 0 ? "none" : str5;

        // body_size is formatted with Locale.ROOT, so it always uses a dot and one decimal: 10.96
        // becomes "11.0" on any device locale. font_count is the full list size, while "fonts" is
        // built from CollectionJoiner.take(fonts, 8).
        Map map = MapFactory.mapOf(new CacheEntry("signature", fingerprint.signature), new CacheEntry("producer", producer_s), new CacheEntry("creator", creator_s), new CacheEntry("fonts", CollectionJoiner.join(CollectionJoiner.take(fonts, 8), ",", null, null, null, 62)), new CacheEntry("fonts_hash", str3), new CacheEntry("font_count", String.valueOf(fonts.size())), new CacheEntry("page", str4), new CacheEntry("pages", fingerprint.pages), new CacheEntry("columns", String.valueOf(fingerprint.columns)), new CacheEntry("body_size", String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(fingerprint.bodySize)}, 1))), new CacheEntry("text_top", String.valueOf(fingerprint.textTop)), new CacheEntry("text_bottom", String.valueOf(fingerprint.textBottom)), new CacheEntry("estimator", String.valueOf(fingerprint.estimator)), new CacheEntry("anomalies", str6), new CacheEntry("anomaly_count", String.valueOf(CollectionJoiner.totalSize(anomalies.values()))));
        recordEvent(this, "Reading.layoutFingerprint", map, 4);
    }

    public final void trackLibraryLoaded(int itemCount, int pdfCount, int collectionCount) {
        // The library-loaded event is sent only when this flag check on the purchase-state flags
        // passes.
        if (!PurchaseState.flags.hasFlag("bradania.analytics.libraryLoadedLastSent")) {
            return;
        }
        // The source is fixed and counts go through CountBuckets.formatCount.
        Map mapOf = MapFactory.mapOf(new CacheEntry("items", CountBuckets.formatCount(itemCount)), new CacheEntry("pdfs", CountBuckets.formatCount(pdfCount)), new CacheEntry("collections", CountBuckets.formatCount(collectionCount)), new CacheEntry("source", "mendeley"));
        recordEvent(this, "Library.loaded", mapOf, 4);
    }

    public final void trackNotificationPermission(PlanEventKind eventKind, PermissionAnswer answer) {
        // The "at" value comes from the plan event's label field, not its value field.
        Map props = MapFactory.mapOf(new CacheEntry("at", eventKind.label), new CacheEntry("answer", answer.value));
        recordEvent(this, "Notification.permission", props, 4);
    }

    public final void trackOnboardingCancelled(OnboardingExit exit) {
        CaseConverter.recordSingle("action", exit.value, this, "Onboarding.afterCancel", 4);
    }

    public final void trackOnboardingChecklist(OnboardingEvent event, OnboardingStep step) {
        EventProps map = new EventProps();
        map.put("event", event.value);
        if (step != null) {
            map.put("step", step.value);
        }
        InstallDays installDays = InstallDays.instance;
        // Like the card event, this checklist event carries the current days since install.
        map.put("days_since_install", InstallDays.daysSinceInstall());
        recordEvent(this, "Onboarding.checklist", map.build(), 4);
    }
}
