/*
 * Runs one of several translation-related actions, chosen by kind, against a stored Context. The
 * actions open the app's language settings, pick an available engine, read preferences and phone
 * country codes, and build a deduplicated list of library entries. Others check and schedule model
 * downloads, start the engine or derive a short device id. Branches that load data turn thrown
 * errors into failure markers and then into null, so one bad source does not stop the rest. All
 * branches run inside one try whose catch rethrows the Throwable unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.bradania.mendeley.translation.TranslationModelDownloadWorker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TranslationSupportTask implements Function0 {
    public final int kind;
    public final Context context;

    public TranslationSupportTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    Context context = this.context;
                    try {
                        // Targets the per-app locale screen for this package; a missing screen or
                        // any other start failure is ignored.
                        context.startActivity(new Intent("android.settings.APP_LOCALE_SETTINGS")
                                .setData(Uri.fromParts("package", context.getPackageName(), null)));
                    } catch (Throwable ignored) {
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    Context context = this.context;
                    BundledEngines bundledEngines = BundledEngines.INSTANCE;
                    // Both engines are loaded before the choice is made, so each load runs even
                    // when the multilingual engine is used.
                    MultilingualEngine multilingual = MultilingualEngines.INSTANCE.load(context);
                    BundledEngine bundled = bundledEngines.load(context);
                    // The multilingual engine wins over the bundled one when both are present.
                    EngineSource source;
                    if (multilingual != null) {
                        source = EngineSource.MULTILINGUAL;
                    } else if (bundled != null) {
                        source = EngineSource.BUNDLED;
                    } else {
                        // With neither engine present, the task returns null.
                        source = null;
                    }
                    Object engine = null;
                    if (source != null) {
                        switch (source) {
                            case MULTILINGUAL:
                                engine = multilingual;
                                break;
                            case BUNDLED:
                                engine = bundled;
                                break;
                            default:
                                ProviderOptionsSupport.throwNoWhenBranchMatched();
                                break;
                        }
                    }
                    return engine;
                }
                case 2:
                    // Mode 0 is private mode, so the preferences file is visible only to this app.
                    return this.context.getSharedPreferences("ai_own_key", 0);
                case 3: {
                    Context context = this.context;
                    Object serviceResult;
                    try {
                        // Any failure to get the service becomes a failure marker and is then
                        // treated as having no telephony.
                        Object systemService = context.getSystemService("phone");
                        if (systemService instanceof TelephonyManager) {
                            serviceResult = (TelephonyManager) systemService;
                        } else {
                            serviceResult = null;
                        }
                    } catch (Throwable e) {
                        serviceResult = new ResultFailure(e);
                    }
                    TelephonyManager telephonyManager = (TelephonyManager) (serviceResult instanceof ResultFailure ? null : serviceResult);
                    String[] countryCodes = new String[2];
                    Object simCountryIso;
                    if (telephonyManager != null) {
                        try {
                            simCountryIso = telephonyManager.getSimCountryIso();
                        } catch (Throwable e) {
                            simCountryIso = new ResultFailure(e);
                        }
                    } else {
                        simCountryIso = null;
                    }
                    ((Object[]) countryCodes)[0] = simCountryIso instanceof ResultFailure ? null : simCountryIso;
                    Object networkCountryIso;
                    if (telephonyManager != null) {
                        try {
                            networkCountryIso = telephonyManager.getNetworkCountryIso();
                        } catch (Throwable e) {
                            networkCountryIso = new ResultFailure(e);
                        }
                    } else {
                        networkCountryIso = null;
                    }
                    ((Object[]) countryCodes)[1] = networkCountryIso instanceof ResultFailure ? null : networkCountryIso;
                    // A lookup that throws is stored as null and dropped here, so the list holds
                    // zero to two codes, with the SIM country before the network country.
                    return CollectionUtils.listOfNotNull(countryCodes);
                }
                case 4: {
                    BlockingContext blockingContext = BlockingContext.DEFAULT;
                    Context context = this.context;
                    context.getClass();
                    ArrayList<Object> entries = new ArrayList<>();
                    // seenIds makes the first entry with a given id win across the three passes
                    // that follow.
                    HashSet<Object> seenIds = new HashSet<>();
                    AnnotationStores stores = AnnotationStores.INSTANCE;
                    for (StoreRecord annotationStore : (List<StoreRecord>) AnnotationStores.all()) {
                        LibraryEntry entry;
                        // In the first pass, stores without a remote id get one loaded
                        // synchronously; a failed or null load drops that store.
                        if (annotationStore.remoteId == null) {
                            Object loaded;
                            try {
                                loaded = (String) Coroutines.runBlocking(blockingContext, new StoreIdTask(annotationStore, null));
                            } catch (Throwable e) {
                                loaded = new ResultFailure(e);
                            }
                            if (loaded instanceof ResultFailure) {
                                loaded = null;
                            }
                            String loadedId = (String) loaded;
                            if (loadedId != null) {
                                entry = new LibraryEntry(loadedId, annotationStore.title, annotationStore.label(), null, null, 24);
                            } else {
                                entry = null;
                            }
                        } else {
                            entry = null;
                        }
                        // A store whose loaded id was already seen is skipped.
                        if (entry != null && seenIds.add(entry.id)) {
                            entries.add(entry);
                        }
                    }
                    String activeAccountId = AccountPrefs.getActiveAccountId();
                    // Without an active account, only the first pass contributes entries.
                    if (activeAccountId != null) {
                        // Catalog files are listed from the account's catalog directory under the
                        // application context.
                        CatalogFiles repository = new CatalogFiles(Objects.requireNonNull(context.getApplicationContext()), activeAccountId);
                        Context applicationContext = context.getApplicationContext();
                        applicationContext.getClass();
                        File[] listFiles = AccountPrefs.catalogDir(applicationContext, activeAccountId).listFiles();
                        if (listFiles == null) {
                            // A missing or unreadable catalog directory counts as having no
                            // catalogs.
                            listFiles = new File[0];
                        }
                        ArrayList<String> scopes = new ArrayList<>();
                        for (File catalogFile : listFiles) {
                            String name = catalogFile.getName();
                            name.getClass();
                            String scope;
                            // Only names shaped catalog-<scope>.json become scopes:
                            // catalog-lab.json gives lab, catalog-personal.json gives the empty
                            // scope, and notes.txt is skipped.
                            if (StringMatch.startsWith(name, "catalog-", false) && StringMatch.endsWith(name, ".json", false)) {
                                String stripped = StringOps.removeSuffix(StringOps.removePrefix("catalog-", name), ".json");
                                // The personal catalog is stored under the empty scope.
                                scope = stripped.equals("personal") ? "" : stripped;
                            } else {
                                scope = null;
                            }
                            if (scope != null) {
                                scopes.add(scope);
                            }
                        }
                        // Scopes are loaded in the order SortRules gives, and that order decides
                        // which catalog's item wins on a duplicate id.
                        for (String scope : (List<String>) CollectionJoiner.sortedWith(scopes, new SortRules(29))) {
                            Object loaded;
                            try {
                                loaded = (Catalog) Coroutines.runBlocking(blockingContext, new CatalogLoadTask(repository, scope, null, 0));
                            } catch (Throwable e) {
                                loaded = new ResultFailure(e);
                            }
                            // A catalog that fails to load is skipped without stopping the others.
                            if (loaded instanceof ResultFailure) {
                                loaded = null;
                            }
                            Catalog catalog = (Catalog) loaded;
                            if (catalog == null) {
                                continue;
                            }
                            for (CatalogItem catalogItem : (List<CatalogItem>) catalog.items) {
                                if (seenIds.add(catalogItem.id)) {
                                    LibraryEntries libraryEntries = LibraryEntries.INSTANCE;
                                    // The empty personal scope is passed on as null.
                                    entries.add(LibraryEntries.fromCatalogItem(catalogItem, scope.length() == 0 ? null : scope, ""));
                                }
                            }
                        }
                        AnnotationStores remainingStores = AnnotationStores.INSTANCE;
                        // In the last pass, stores that already have a remote id are added with
                        // their source, path and size, unless an earlier pass already claimed that
                        // id.
                        for (StoreRecord annotationStore : (List<StoreRecord>) AnnotationStores.all()) {
                            String remoteId = annotationStore.remoteId;
                            if (remoteId == null || !seenIds.add(remoteId)) {
                                continue;
                            }
                            entries.add(new LibraryEntry(remoteId, annotationStore.title, annotationStore.label(), null,
                                    new StoreMetadata(annotationStore.source, annotationStore.path, annotationStore.size), 8));
                        }
                        return entries;
                    }
                    return entries;
                }
                case 5: {
                    Context context = this.context;
                    ModelFiles modelFiles = ModelFiles.INSTANCE;
                    context.getClass();
                    return ModelFiles.status(context);
                }
                case 6: {
                    Context context = this.context;
                    context.getClass();
                    // Builds a one-time request for the model download worker.
                    OneTimeRequest request = (OneTimeRequest) new OneTimeRequestBuilder(TranslationModelDownloadWorker.class, 0).build();
                    // A fixed unique name with the KEEP policy ties repeated calls to one named
                    // work item.
                    WorkScheduler.getInstance(context).enqueueUnique("bradania-translation-model-download", ExistingPolicy.KEEP, request);
                    return Unit.INSTANCE;
                }
                case 7: {
                    Context context = this.context;
                    try {
                        // Removes the stop marker file before starting the engine; a failure here
                        // is ignored, so the start still happens.
                        File stateDir = (File) EnginePaths.stateDirProvider.invoke();
                        File markerFile = null;
                        // A null state directory means there is no marker to delete.
                        if (stateDir != null) {
                            markerFile = new File(stateDir, "engine-stopped.json");
                        }
                        if (markerFile != null) {
                            markerFile.delete();
                        }
                    } catch (Throwable ignored) {
                    }
                    EngineLauncher.INSTANCE.start(context);
                    return Unit.INSTANCE;
                }
                case 8: {
                    String deviceId = DeviceInfo.deviceId(this.context);
                    StringBuilder sb = new StringBuilder();
                    int length = deviceId.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = deviceId.charAt(i);
                        // Keeps only letters and digits, then takes the first 12 and lowercases
                        // them, so AB-12:cd_34 becomes ab12cd34.
                        if (Character.isLetterOrDigit(charAt)) {
                            ((Appendable) sb).append(charAt);
                        }
                    }
                    String shortId = StringOps.take(12, sb.toString()).toLowerCase(Locale.ROOT);
                    shortId.getClass();
                    return shortId;
                }
                case 9: {
                    Context context = this.context;
                    ModelFiles modelFiles = ModelFiles.INSTANCE;
                    context.getClass();
                    boolean ready = true;
                    // The engine counts as ready when the model is downloaded or, failing that,
                    // when a current engine session reports ready.
                    if (!ModelFiles.isDownloaded(modelFiles, context, 6)) {
                        EngineSession session = EngineState.current;
                        if (session == null || !session.isReady()) {
                            ready = false;
                        }
                    }
                    return ready;
                }
                case 10:
                    // Cases 10 and 11 both return the translation directory under the app's files
                    // directory without creating it.
                    return new File(this.context.getFilesDir(), "translation");
                case 11:
                    return new File(this.context.getFilesDir(), "translation");
                case 12:
                    // Case 12 and every other kind start the engine without touching the stop
                    // marker.
                    EngineLauncher.INSTANCE.start(this.context);
                    return Unit.INSTANCE;
                default:
                    EngineLauncher.INSTANCE.start(this.context);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Runtime exceptions and errors are also rethrown as they are.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the task bodies unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
