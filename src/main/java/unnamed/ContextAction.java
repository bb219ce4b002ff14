package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;
import com.bradania.mendeley.export.NotesExport;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class ContextAction implements Invokable {
    public final int kind;
    public final Context context;

    public ContextAction(Context context, int n) {
        this.kind = n;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        int index = 0;
        LocalPaper found = null;
        switch (kind) {
            default: {
                Context context = this.context;
                Boolean enabled = (Boolean) object;
                boolean enabledValue = enabled;
                AppSettings settings = AppSettings.INSTANCE;
                if (enabledValue != AppSettings.trialRemindersEnabled()) {
                    Analytics.instance.trackSettingToggled(SettingKey.TRIAL_REMINDERS, enabledValue);
                }
                AppSettings.trialRemindersEnabled.setValue(enabled);
                SharedPreferences preferences = AppSettings.prefs;
                if (preferences != null) {
                    CaseConverter.putBoolean(preferences, "scholar.trialReminders.enabled", enabledValue);
                }
                BillingManager billingManager = BillingManager.INSTANCE;
                TrialReminders.schedule(context, BillingManager.INSTANCE.getEntitlement());
                return Unit.INSTANCE;
            }
            case 18: {
                Context context = this.context;
                PreferenceSync preferenceSync = PreferenceSync.INSTANCE;
                PreferenceSync.sync(context);
                return Unit.INSTANCE;
            }
            case 17: {
                return this.context.getString(R.string.reader_translation_ai_label_appended, (String) object);
            }
            case 16: {
                BlockingContext emptyContext = BlockingContext.DEFAULT;
                Context context = this.context;
                String targetKey = (String) object;
                File file = ActiveDocument.getFile(context);
                if (file.isFile()) {
                    Object outcome;
                    try {
                        outcome = (String) Coroutines.runBlocking(emptyContext, new FileTask(file, null, 11));
                    } catch (Throwable e) {
                        outcome = new FailureResult(e);
                    }
                    if (EqualityUtils.areEqual((String) (outcome instanceof FailureResult ? null : outcome), targetKey)) {
                        return ActiveDocument.getEntry(context);
                    }
                }
                // Walk the files and inbox folders for a file whose key matches.
                for (File root : (List<File>) CollectionUtils.listOf(new File[]{context.getFilesDir(),
                        new File(context.getApplicationContext().getCacheDir(), "inbox")})) {
                    WalkDirection direction = WalkDirection.TOP_DOWN;
                    FileWalk walk = new FileWalk(root, direction);
                    PreferenceSetter predicate = new PreferenceSetter(24);
                    FilteredSequence sequence = new FilteredSequence(walk, true, predicate);
                    FilteredIterator iterator = new FilteredIterator(sequence);
                    Object candidate;
                    Object candidateKey;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        File candidateFile = (File) candidate;
                        try {
                            candidateKey = (String) Coroutines.runBlocking(emptyContext, new FileTask(candidateFile, null, 11));
                        } catch (Throwable e) {
                            candidateKey = new FailureResult(e);
                        }
                        if (candidateKey instanceof FailureResult) {
                            candidateKey = null;
                        }
                    } while (!EqualityUtils.areEqual((String) candidateKey, targetKey));
                    File match = (File) candidate;
                    if (match != null) {
                        found = new LocalPaper(240, match, null, null, null, FileMetadata.read(match), null, null);
                        break;
                    }
                }
                return found;
            }
            case 15: {
                Context context = this.context;
                LocalPaper store = (LocalPaper) object;
                return context == null ? SyncMode.OFF : SyncModeResolver.resolve(context, store);
            }
            case 14: {
                Context context = this.context;
                MutableState2 trackerState = SessionTracker.state;
                SessionTracker.openCount++;
                ContextHandler onOpen = SessionTracker.onOpen;
                Context applicationContext = context.getApplicationContext();
                onOpen.invoke(applicationContext);
                return new ContextDisposable(16, context);
            }
            case 13: {
                return this.context.getString(R.string.translation_export_md_exported, (String) object);
            }
            case 12: {
                return this.context.getString(R.string.translation_export_md_engine, (String) object);
            }
            case 11: {
                Context context = this.context;
                String text = (String) object;
                ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("Quillnote", text));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Context context = this.context;
                Boolean enabled = (Boolean) object;
                boolean enabledValue = enabled;
                Boolean indexerState = PdfInkIndexer.INSTANCE.getReady();
                AppSettings settings = AppSettings.INSTANCE;
                if (enabledValue != AppSettings.handwritingSearchEnabled()) {
                    Analytics.instance.trackSettingToggled(SettingKey.HANDWRITING_SEARCH, enabledValue);
                }
                AppSettings.handwritingSearchEnabled.setValue(enabled);
                SharedPreferences preferences = AppSettings.prefs;
                if (preferences != null) {
                    CaseConverter.putBoolean(preferences, "scholar.handwritingSearchEnabled", enabledValue);
                }
                Context applicationContext = context.getApplicationContext();
                CoroutineBuilders.launch(PdfInkIndexer.INSTANCE.getScope(), null, null,
                        new HandwritingToggleTask(enabledValue, applicationContext, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 9: {
                Context context = this.context;
                boolean granted = (Boolean) object;
                Analytics analytics = Analytics.instance;
                PlanEventKind eventKind = PlanEventKind.TRIAL_START;
                analytics.trackNotificationPermission(eventKind, granted ? PermissionAnswer.ALLOWED : PermissionAnswer.DENIED);
                TrialReminders trialReminders = TrialReminders.instance;
                BillingManager billingManager = BillingManager.INSTANCE;
                TrialReminders.schedule(context, BillingManager.INSTANCE.getEntitlement());
                return Unit.INSTANCE;
            }
            case 8: {
                Context context = this.context;
                String text = (String) object;
                ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("Quillnote", text));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Context context = this.context;
                Uri uri = (Uri) object;
                if (uri != null) {
                    try {
                        NotesExport handler = NotesExport.INSTANCE;
                        Context applicationContext = context.getApplicationContext();
                        NotesExport.handle(applicationContext, uri);
                    } catch (Throwable e) {
                        // Failures while handling the picked file are ignored.
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                return this.context.getString(R.string.check_trail_detail_rejected,
                        String.valueOf(((Integer) object).intValue()));
            }
            case 5: {
                return this.context.getString(R.string.check_trail_detail_confirmed,
                        String.valueOf(((Integer) object).intValue()));
            }
            case 4: {
                return this.context.getString(R.string.check_trail_detail_cited,
                        String.valueOf(((Integer) object).intValue()));
            }
            case 3: {
                return this.context.getString(R.string.check_trail_badge_confirmed, (String) object);
            }
            case 2: {
                return this.context.getString(R.string.check_trail_detail_pending,
                        String.valueOf(((Integer) object).intValue()));
            }
            case 1: {
                return this.context.getString(R.string.check_trail_detail_notFound,
                        String.valueOf(((Integer) object).intValue()));
            }
            case 0: 
        }
        Context context = this.context;
        CatalogueChange change = (CatalogueChange) object;
        if (change == CatalogueChange.WRITTEN || change == CatalogueChange.REMOVED) {
            kotlin.jvm.functions.Function3 logger = AppLog.crashHandler;
            String changeName = change.name().toLowerCase(Locale.ROOT);
            AppLog.log("latex", "catalogue ".concat(changeName), "");
            LatexBridge catalogueSync = LatexBridge.INSTANCE;
            try {
                context.getContentResolver()
                        .notifyChange(Uri.parse("content://family.quillnote.example/"
                        .concat("latex/library")), null);
            } catch (Throwable throwable) {
                // Change notification is best effort.
            }
        }
        BillingManager billingManager = BillingManager.INSTANCE;
        if (BillingManager.INSTANCE.getEntitlement().isEntitled() && AccountPrefs.getActiveAccountId() != null) {
            LinkedHashMap pendingItems = LatexBridge.INSTANCE.getInboxEntries();
            ArrayList batch;
            synchronized (pendingItems) {
                Set entries = pendingItems.entrySet();
                Iterable firstEntries = CollectionJoiner.take((Iterable) entries, 20);
                batch = new ArrayList<>(CollectionUtils.sizeOrDefault(firstEntries, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) firstEntries) {
                    batch.add(new CacheEntry(entry.getKey(), entry.getValue()));
                }
                int size = batch.size();
                while (index < size) {
                    Object item = batch.get(index);
                    index++;
                    String key = (String) ((CacheEntry) item).first;
                    LatexBridge.INSTANCE.getInboxEntries().remove(key);
                    LatexBridge.INSTANCE.getSentKeys().add(key);
                }
            }
            if (!batch.isEmpty()) {
                CoroutineBuilders.launch(LatexBridge.INSTANCE.getScope(), null, null, new SuspendBlock(batch, null, 6), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
