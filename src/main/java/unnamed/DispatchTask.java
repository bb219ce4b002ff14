/*
 * Runs one of many unrelated zero-argument actions chosen by kind, casting the stored target to
 * the type that action needs. Some actions compute and return a value, such as an average, an
 * iterator, a window size or a database helper. Others have side effects, such as analytics
 * tracking, cancelling a scope, deleting old data directories, updating and persisting settings or
 * dismissing UI, and return Unit. Kind and target are fixed at construction, so a mismatched pair
 * fails with ClassCastException only when invoke runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchTask implements nv1 {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SumAccumulator accumulator = (SumAccumulator) (Accumulator) this.target;
                float sum = accumulator.sum;
                int count = accumulator.count;
                // Divides by at least 1, so an empty accumulator yields its sum instead of
                // dividing by zero. Sum 6 with count 3 gives 2, and sum 0 with count 0 gives 0.
                return sum / (count >= 1 ? count : 1);
            }
            case 1:
                // Logs use of the paper cards feature from the menu for the given reading mode.
                Analytics.instance.trackFeatureUsed(FeatureKind.PAPER_CARDS, Key.MENU, (ReadingMode) this.target);
                return Unit.INSTANCE;
            case 2:
                // Cancels the owner's scope without a cause.
                CoroutineScopes.cancel(((ScopeOwner) this.target).scope, null);
                return Unit.INSTANCE;
            case 3:
                ((ReleaseTarget) this.target).release();
                return Unit.INSTANCE;
            case 4:
                return ((ComputedSource) this.target).compute();
            case 5:
                return Unit.INSTANCE;
            case 6: {
                // listFiles returns null when the target is not a readable directory, and then
                // nothing is deleted.
                File[] listFiles = ((File) this.target).listFiles();
                if (listFiles != null) {
                    int length = listFiles.length;
                    for (int i = 0; i < length; i++) {
                        File file = listFiles[i];
                        VersionComparator cleanup = VersionComparator.INSTANCE;
                        String name = file.getName();
                        name.getClass();
                        // Removes data left by versions up to 3.6.0.
                        if (VersionComparator.compare(name, "3.6.0") <= 0) {
                            // A failed deletion is swallowed, so the remaining entries are still
                            // checked.
                            try {
                                FileTrees.deleteTree(file);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                UpdateChecker checker = (UpdateChecker) this.target;
                UpdateAction choice = UpdateAction.LATER;
                // Records the prompt as postponed at the recommended level before dismissing the
                // latest update.
                Analytics.instance.trackUpdatePrompted(UpdateLevel.RECOMMENDED, choice);
                checker.dismissLatest();
                return Unit.INSTANCE;
            }
            case 8: {
                Float value = (Float) this.target;
                // Unboxing throws NullPointerException for a null target before it is returned.
                value.floatValue();
                return value;
            }
            case 9:
                ((Preloader) this.target).lazyValue.getValue();
                return Unit.INSTANCE;
            case 10: {
                Object[] elements = (Object[]) this.target;
                elements.getClass();
                // Builds a GroupIterator over the array after a null check.
                return new GroupIterator(elements);
            }
            case 11:
                ((CastSource) this.target).value.getClass();
                throw new ClassCastException();
            case 12:
                // Returns the target as is; the cast fails at once for a wrong type.
                return (PackedRange) this.target;
            case 13:
                return (CharPosition) this.target;
            case 14: {
                CopyFormat copyFormat = (CopyFormat) this.target;
                copyFormat.getClass();
                String key = copyFormat.key;
                MutableState copyFormatState = AppSettings.copyFormat;
                // Analytics fires only when the chosen format differs from the current one, but
                // the state is set and persisted either way.
                if (copyFormat != (CopyFormat) copyFormatState.getValue()) {
                    Analytics.instance.trackSettingChanged(SettingKey.COPY_FORMAT, key);
                }
                AppSettings settings = AppSettings.INSTANCE;
                copyFormatState.setValue(copyFormat);
                SharedPreferences sharedPreferences = AppSettings.prefs;
                // Without initialized preferences, the new value lives only in the in-memory
                // state.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("bradania.copyFormat", key);
                    edit.apply();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                CitationKeyForm keyForm = (CitationKeyForm) this.target;
                CitationKeyForm.COMPANION.getClass();
                keyForm.getClass();
                if (keyForm != AppSettings.citationKeyForm.getValue()) {
                    Analytics analytics = Analytics.instance;
                    SettingKey settingKey = SettingKey.CITATION_KEY_FORM;
                    // Analytics receives the lowercase enum name while preferences store the name
                    // unchanged; for example, a constant ABC is tracked as abc but stored as ABC.
                    String formName = keyForm.name().toLowerCase(Locale.ROOT);
                    formName.getClass();
                    analytics.trackSettingChanged(settingKey, formName);
                }
                AppSettings settings = AppSettings.INSTANCE;
                AppSettings.citationKeyForm.setValue(keyForm);
                SharedPreferences sharedPreferences = AppSettings.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("citationKeyForm", keyForm.name());
                    edit.apply();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                CitationStyle citationStyle = (CitationStyle) this.target;
                citationStyle.getClass();
                String key = citationStyle.key;
                MutableState citationStyleState = AppSettings.citationStyle;
                // Follows the same change tracking and persistence as the copy format, keyed by
                // the style's key string.
                if (citationStyle != (CitationStyle) citationStyleState.getValue()) {
                    Analytics.instance.trackSettingChanged(SettingKey.CITATION_STYLE, key);
                }
                AppSettings settings = AppSettings.INSTANCE;
                citationStyleState.setValue(citationStyle);
                SharedPreferences sharedPreferences = AppSettings.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("bradania.citationStyle", key);
                    edit.apply();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                CategoryIndex categoryIndex = (CategoryIndex) this.target;
                // Joins the top-level category list with all elements flattened from the map's
                // values, in that order, into one list.
                ArrayList categories = CollectionJoiner.plus(categoryIndex.categories, CollectionUtils.flatten((Iterable) categoryIndex.categoryMap.values()));
                ArrayList<Object> entries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(categories, 10));
                int size = categories.size();
                int i = 0;
                while (i < size) {
                    Object element = categories.get(i);
                    i++;
                    Category category = (Category) element;
                    String name = category.name;
                    TextPattern separator = CategoryIndex.SEPARATOR;
                    // Each value becomes its binary digits without leading zeros: value 5 gives
                    // "101" and value 0 gives "0".
                    String flags = Integer.toBinaryString(category.value);
                    entries.add(new CacheEntry(name, flags));
                }
                return entries;
            }
            case 18:
                return ((Iterable) this.target).iterator();
            case 19: {
                Function0 onClick = ((ClickableNode) this.target).onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                // Reports the event as handled even when no click handler is set.
                return Boolean.TRUE;
            }
            case 20: {
                ScreenSizeSource source = (ScreenSizeSource) this.target;
                boolean unspecified = PackedSizes.isSame(0L, 0L);
                View view = source.view;
                if (unspecified) {
                    Context viewContext = view.getContext();
                    Context hostContext = null;
                    ContextWrapper wrapper;
                    // Walks the wrapper chain up to the hosting activity, service or application.
                    for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                        // Activities, input method services and applications all count as hosts,
                        // and the first one met wins.
                        if (current instanceof Activity || current instanceof InputMethodService
                                || current instanceof Application) {
                            hostContext = current;
                            break;
                        }
                        wrapper = (ContextWrapper) current;
                        // Stops when the chain ends in a null base context, leaving hostContext
                        // null.
                        if (wrapper.getBaseContext() == null) {
                            break;
                        }
                    }
                    if (hostContext != null) {
                        MetricsCalculatorFactory.companion.getClass();
                        MetricsDefaults defaults = MetricsDefaults.INSTANCE;
                        MetricsOptions options = MetricsDefaults.options;
                        options.getClass();
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Picks the metrics calculator by platform level: one for 34 and up, one
                        // for 30 to 33, and the legacy one below 30.
                        WindowBounds bounds = (sdkInt >= 34 ? Api34MetricsCalculator.INSTANCE
                                : sdkInt >= 30 ? Api30MetricsCalculator.INSTANCE
                                : LegacyMetricsCalculator.INSTANCE).computeMetrics(hostContext, options.densityHelper).bounds;
                        int width = bounds.rect().width();
                        // Packs the width into the high 32 bits and the height into the low 32;
                        // width 1080 and height 2400 give (1080 << 32) | 2400.
                        long packedSize = 0xffffffffL & bounds.rect().height() | (long) width << 32;
                        // The dp size is computed from the pixel size using the host's density.
                        long dpSize = DensityProvider.of(hostContext).toDp(SizeConversions.toFloatSize(packedSize));
                        return new WindowSize(packedSize, dpSize);
                    }
                    // With no host found, the size comes from the configuration's dp width and
                    // height converted to pixels.
                    Configuration configuration = viewContext.getResources().getConfiguration();
                    ScreenDensity density = DensityProvider.of(viewContext);
                    long dpSize = SizePacking.pack(configuration.screenWidthDp, configuration.screenHeightDp);
                    long pxSize = density.toPx(dpSize);
                    // Each half of the pixel size holds float bits, which are decoded and
                    // truncated to an int before repacking, so 1079.6 px becomes 1079.
                    int width = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                    long packedSize = 0xffffffffL & (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) | (long) width << 32;
                    return new WindowSize(packedSize, dpSize);
                }
                // Otherwise a zero pixel size is reported together with its dp conversion.
                long dpSize = DensityProvider.of(view.getContext()).toDp(SizeConversions.toFloatSize(0L));
                return new WindowSize(0L, dpSize);
            }
            case 21:
                // Opens a fixed checkout address and ignores any failure to open it, such as a
                // missing handler.
                try {
                    ((androidx.compose.ui.platform.UriHandler) this.target).openUri("https://shop.example/zh-hans/checkout/?edition=mendeley&from=android");
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            case 22:
                // ":memory:" is SQLite's name for a database held only in memory.
                return ((DatabaseFactory) this.target).open(":memory:");
            case 23:
                return ((ValueFactory) this.target).create();
            case 24:
                // The offset starts at zero along the given axis.
                return new AxisOffset((LayoutAxis) this.target, 0.0F);
            case 25:
                ((CloseableHandle) this.target).close();
                return Unit.INSTANCE;
            case 26: {
                NoticeEntry notice = (NoticeEntry) this.target;
                Analytics analytics = Analytics.instance;
                String noticeId = notice.id;
                analytics.trackFamilyNotice(noticeId, FamilyNoticeAction.CLOSED);
                SharedPreferences noticePrefs = Preferences.prefs;
                // The close is tracked before the notice is dismissed.
                Preferences.dismiss(noticeId);
                return Unit.INSTANCE;
            }
            case 27: {
                ChecklistItem item = (ChecklistItem) this.target;
                SharedPreferences firstStepsPrefs = FirstSteps.prefs;
                FirstStepItem firstStepItem;
                // Only first-step items carry an action; other checklist items are tracked with a
                // null action.
                if (item instanceof FirstStepItem) {
                    firstStepItem = (FirstStepItem) item;
                } else {
                    firstStepItem = null;
                }
                OnboardingStep firstStepAction = null;
                if (firstStepItem != null) {
                    firstStepAction = firstStepItem.action;
                }
                SharedPreferences sharedPreferences = FirstSteps.prefs;
                // When preferences are not initialized, nothing is hidden, persisted or tracked.
                if (sharedPreferences != null) {
                    FirstSteps.dismissed.setValue(Boolean.TRUE);
                    FirstSteps.shown.setValue(Boolean.FALSE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("bradania.firstSteps.dismissed", true);
                    edit.apply();
                    // The checklist event is tracked only after apply has been called on the
                    // dismissal flag.
                    Analytics.instance.trackOnboardingChecklist(OnboardingEvent.DISMISSED, firstStepAction);
                }
                return Unit.INSTANCE;
            }
            case 28:
                ((SheetController) this.target).dismiss();
                return Unit.INSTANCE;
            default: {
                OpenHelperConfig config = (OpenHelperConfig) this.target;
                Context context = config.context;
                String name = config.name;
                SQLiteOpenHelper helper;
                // A named database with useNoBackupDirectory goes to an absolute path under the
                // no-backup files directory; otherwise the name, which may be null, is passed on
                // unchanged.
                if (name != null && config.useNoBackupDirectory) {
                    File file = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), name);
                    helper = new androidx.sqlite.db.framework.a(context, file.getAbsolutePath(), new RefHolder(15), config.callback, config.allowDataLossOnRecovery);
                } else {
                    helper = new androidx.sqlite.db.framework.a(context, config.name, new RefHolder(15), config.callback, config.allowDataLossOnRecovery);
                }
                // Write-ahead logging is set from the config flag after construction.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
        }
    }
}
