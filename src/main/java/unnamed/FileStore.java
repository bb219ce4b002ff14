/*
 * Holds eight untyped slots, and each constructor fills them with a different set of objects. Each
 * method casts the slots back according to one of those layouts. The int constructor's default
 * branch builds the list-animation bookkeeping that updateAnimations, clearEntries, startAnimation
 * and currentOffset use. The eight-argument constructor feeds buildRequest, the DoneFuture
 * constructor feeds ensureInitialized, and the Context constructor feeds buildInitChain,
 * aggregateFileGroup and releaseLeases. buildService reads yet another arrangement and ends by
 * creating a Context-layout instance, so a method should only be called on an instance built with
 * its layout.
 */
package unnamed;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;

import com.google.android.gms.internal.mlkit_vision_digital_ink.zzabu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Level;

public final class FileStore {
    /**
     * What each slot holds depends on the constructor. storage is final, so every constructor, and
     * each branch of the int one, assigns it exactly once.
     */
    public final Object storage;
    public Object removals;
    public Object config;
    public Object callbacks;
    public Object pendingFuture;
    public Object lock;
    public Object queue;
    public Object executor;

    /**
     * Branch 2 fills the slots with state holders: false flags, 1.0F floats, a default PackedSize
     * and a default Offset. Branch 4 sets only storage and pendingFuture and leaves the rest null.
     * Any other value builds the map, the set and the five lists that the animation methods cast
     * back. callbacks stays null here, which updateAnimations reads as having no previous key
     * index.
     */
    public FileStore(int type) {
        switch (type) {
            case 2:
                this.storage = StateFactory.create(false);
                this.callbacks = new FloatState(1.0F);
                this.removals = StateFactory.create(false);
                this.config = new FloatState(1.0F);
                this.queue = StateFactory.create(false);
                this.lock = StateFactory.create(new PackedSize(PackedSize.DEFAULT));
                this.executor = StateFactory.create(false);
                this.pendingFuture = StateFactory.create(new Offset(Offset.DEFAULT));
                break;
            case 4:
                new ArrayList();
                this.pendingFuture = Placeholders.EMPTY;
                this.storage = new ModuleSet(23, false);
                break;
            default:
                long[] emptyLongs = EmptyArrays.EMPTY_LONGS;
                this.storage = new MutableScatterMap();
                ScatterSet emptySet = ScatterDefaults.EMPTY_SET;
                this.removals = new MutableScatterSet();
                this.config = new ArrayList();
                this.queue = new ArrayList();
                this.lock = new ArrayList();
                this.executor = new ArrayList();
                this.pendingFuture = new ArrayList();
                break;
        }
    }

    /**
     * Stores the request fields in the slots one to one, and buildRequest casts them back in
     * matching order, so a change on either side must be mirrored on the other.
     */
    public FileStore(String str, ArrayList arrayList, Integer num, String str2, Attachment attachment, ExtraData extra, String str3, String str4) {
        this.storage = str;
        this.config = arrayList;
        this.callbacks = num;
        this.removals = str2;
        this.queue = attachment;
        this.lock = extra;
        this.executor = str3;
        this.pendingFuture = str4;
    }

    /**
     * Sets up lazy initialization. lock guards pendingFuture, which starts null so that the first
     * ensureInitialized call submits the work. The supplier is wrapped in a CachedSupplier that
     * later goes with each submission, and the initial future is wrapped into callbacks.
     */
    public FileStore(String str, DoneFuture initialFuture, SyncConfig syncConfig, ValueSupplier supplier, FileStorage fileStorage, StoreOptions options) {
        this.lock = new Object();
        this.executor = new TaskSequencer(4);
        this.pendingFuture = null;
        this.storage = str;
        this.callbacks = FutureUtils.wrap(initialFuture);
        this.removals = syncConfig;
        this.config = new CachedSupplier(supplier);
        this.queue = fileStorage;
    }

    /**
     * executor must be a real Executor, because buildInitChain, aggregateFileGroup and
     * releaseLeases schedule their steps on it. config must be a SharedStorageConfig for
     * releaseLeases.
     */
    public FileStore(Context context, TimeSource timeSource, SharedStorageConfig storageConfig, FlowProvider flowProvider, EventLogger eventLogger, DownloadMonitor monitor, MddFlags flags, Executor executor, EmptyOption option) {
        this.storage = context;
        this.config = storageConfig;
        this.queue = flowProvider;
        this.callbacks = eventLogger;
        this.removals = monitor;
        this.lock = flags;
        this.executor = executor;
        this.pendingFuture = option;
    }

    /**
     * Adds the item's size plus spacing to the running total in offsets[0] and returns the new
     * total, floored at 0, while the stored total itself is not floored. Example: offsets {10}
     * with size 20 and spacing 4 leaves {34} and returns 34, and offsets {-50} with the same item
     * leaves {-26} and returns 0. The getClass call makes a null item fail before offsets changes.
     */
    public static int accumulateOffset(int[] offsets, MeasuredItem item) {
        item.getClass();
        int previous = offsets[0];
        return Math.max(0, offsets[0] = item.size + item.spacing + previous);
    }

    /**
     * Reads the default-layout list in pendingFuture. When that list is empty, the result is 0L.
     */
    public long currentOffset() {
        ArrayList arrayList = (ArrayList) this.pendingFuture;
        if (arrayList.size() > 0) {
            c24.D(arrayList.get(0));
            throw null;
        }
        return 0L;
    }

    /**
     * Runs GetFileGroupTask on this.executor only after the future from buildInitChain completes,
     * wrapped in a TracedFunction bound to the tracer's current scheduler. The debug log records
     * the group name and owner package before anything is scheduled.
     */
    public PendingResult aggregateFileGroup(GroupKey keyMeta, boolean isDownsample) {
        LogUtil.logDebug("%s getFileGroup %s %s", "MDDManager", keyMeta.getGroupName(), keyMeta.getOwnerPackage());
        AsyncResult initChainFuture = buildInitChain();
        GetFileGroupTask aggregateTask = new GetFileGroupTask(this, keyMeta, isDownsample);
        int corePoolSize = rs7.a;
        Scheduler executor = Tracer.current();
        return FutureUtils.transformAsync(initChainFuture, new TracedFunction(executor, aggregateTask, 3), (Executor) this.executor);
    }

    public RequestSpec buildRequest(String str, List list) {
        list.getClass();
        return new RequestSpec((String) this.storage, (ArrayList) this.config, (Integer) this.callbacks, (String) this.removals, (Attachment) this.queue, (ExtraData) this.lock, list, str, (String) this.executor, (String) this.pendingFuture);
    }

    /**
     * Once the static initialized flag is set, every call returns the already completed
     * DoneFuture.EMPTY and schedules nothing. Otherwise InitStep 4, 5, 6 and 7 run one after
     * another on this.executor, each starting only after the previous future succeeds, and
     * InitResultMapper(12) maps the last result. Reordering the calls reorders the steps.
     */
    public AsyncResult buildInitChain() {
        if (FileStore.initialized) {
            return DoneFuture.EMPTY;
        }
        FutureChain chain = FutureChain.from(DoneFuture.EMPTY);
        InitStep firstStep = new InitStep(this, 4);
        Executor mainDispatcher = (Executor) this.executor;
        AsyncResult stage = chain.transformAsync(firstStep, mainDispatcher).transformAsync(new InitStep(this, 5), mainDispatcher).transformAsync(new InitStep(this, 6), mainDispatcher).transformAsync(new InitStep(this, 7), mainDispatcher).transform(new InitResultMapper(12), mainDispatcher);
        return stage;
    }

    /**
     * Static and volatile, so a single write makes every instance on every thread skip the init
     * chain.
     */
    public static volatile boolean initialized;

    /**
     * Reconciles animation entries after a layout pass. list holds the items now laid out, and
     * storage maps item keys to their entries. The config and queue lists hold items ordered by
     * the previous key index, while the lock and executor lists hold items to stack before and
     * after list. i and i2 go to every position call.
     */
    public void updateAnimations(int i, int i2, ArrayList list, KeyIndexMap wfVar, Object lazyMeasuredItemFactory, boolean z, boolean z2, int extraBefore, int extraAfter) {
        ArrayList arrayList = (ArrayList) this.queue;
        ArrayList arrayList2 = (ArrayList) this.config;
        MutableScatterSet error = (MutableScatterSet) this.removals;
        MutableScatterMap list2 = (MutableScatterMap) this.storage;
        ArrayList arrayList3 = (ArrayList) this.executor;
        ArrayList list3 = (ArrayList) this.lock;
        KeyIndexMap wfVar2 = (KeyIndexMap) this.callbacks;
        // Swapped before any other work, so the next call sees this call's map as the previous
        // one.
        this.callbacks = wfVar;
        int itemCount = list.size();
        // Every placeable animation of each current item is reset first.
        for (int index = 0; index < itemCount; index++) {
            MeasuredItem item = (MeasuredItem) list.get(index);
            int layoutCount = item.placeables.size();
            for (int j = 0; j < layoutCount; j++) {
                ((NodeAnimation) item.placeables.get(j)).reset();
            }
        }
        // With no tracked entries there is nothing to reconcile, so clearEntries runs and the
        // extra lists are left as they are.
        if (list2.isEmpty()) {
            this.clearEntries();
            return;
        }
        MeasuredItem lastPool = (MeasuredItem) CollectionJoiner.lastItem(list);
        // applyMinor is false only when z is false and z2 is true; for example, z false with z2
        // false gives true.
        boolean applyMinor = !(!z && z2);
        // collect the keys of every occupied slot of the map
        Object[] rawObjects = list2.keys;
        long[] listStorage = list2.metadata;
        // Groups 0 to last are walked, where each long of metadata packs one byte per slot for
        // eight slots.
        int last = listStorage.length - 2;
        if (last >= 0) {
            int rawCapacity = 0;
            while (true) {
                long mask = listStorage[rawCapacity];
                if ((((~mask) << 7) & mask & -9187201950435737472L) != -9187201950435737472L) {
                    // A full group scans 8 slots and the final group scans 7. While rawCapacity <
                    // last the difference is negative, so its complement is non-negative and >>>31
                    // gives 0. At rawCapacity == last, ~0 is -1 and >>>31 gives 1, so 8 - 1 = 7.
                    int rawMask = 8 - (~(rawCapacity - last) >>> 31);
                    for (int i12 = 0; i12 < rawMask; i12++) {
                        // A low byte below 128 marks a slot holding a key. (rawCapacity << 3) +
                        // i12 is that slot's index, and shifting mask by 8 moves to the next
                        // slot's byte.
                        if ((mask & 255) < 128) {
                            Object obj = rawObjects[(rawCapacity << 3) + i12];
                            error.add(obj);
                        }
                        mask >>= 8;
                    }
                    // Only the final group scans fewer than 8 slots, so this ends the walk right
                    // after it.
                    if (rawMask != 8) {
                        break;
                    }
                }
                if (rawCapacity == last) {
                    break;
                }
                rawCapacity++;
            }
        }
        int size = list.size();
        // Keys still on screen leave the removal set, so afterwards the set holds only keys whose
        // items are gone from list. Each current item's map entry is also removed.
        for (int index = 0; index < size; index++) {
            MeasuredItem node = (MeasuredItem) list.get(index);
            Object key = node.key;
            List textLayouts = node.placeables;
            error.remove(key);
            int layoutCount = textLayouts.size();
            for (int j = 0; j < layoutCount; j++) {
                ((NodeAnimation) textLayouts.get(j)).reset();
            }
            Object key2 = node.key;
            Object keyEntry = list2.remove(key2);
            c24.D(keyEntry);
        }
        // A one-element array lets accumulateOffset carry the running total across calls. It is
        // zeroed after each group of extra items, so each group stacks from 0.
        int[] offsetsHolder = new int[1];
        // Ordering these lists needs the previous key index, so this block requires both
        // applyMinor and a map saved by an earlier call. They are sorted with comparator modes 2
        // and 0.
        if (applyMinor && wfVar2 != null) {
            if (!arrayList2.isEmpty()) {
                if (arrayList2.size() > 1) {
                    ListSorter.sortWith(arrayList2, new ItemComparator(wfVar2, 2));
                }
                if (arrayList2.size() > 0) {
                    MeasuredItem targetNode = (MeasuredItem) arrayList2.get(0);
                    accumulateOffset(offsetsHolder, targetNode);
                    Object targetEntry = list2.get(targetNode.key);
                    targetEntry.getClass();
                    c24.D(targetEntry);
                    targetNode.getOffset(0);
                    throw null;
                }
                Arrays.fill(offsetsHolder, 0, 1, 0);
            }
            if (!arrayList.isEmpty()) {
                if (arrayList.size() > 1) {
                    ListSorter.sortWith(arrayList, new ItemComparator(wfVar2, 0));
                }
                if (arrayList.size() > 0) {
                    MeasuredItem trailingNode = (MeasuredItem) arrayList.get(0);
                    accumulateOffset(offsetsHolder, trailingNode);
                    Object trailingEntry = list2.get(trailingNode.key);
                    trailingEntry.getClass();
                    c24.D(trailingEntry);
                    trailingNode.getOffset(0);
                    throw null;
                }
                Arrays.fill(offsetsHolder, 0, 1, 0);
            }
        }
        // look up every key that is left in the set
        Object[] leftKeys = error.elements;
        long[] setStorage = error.metadata;
        int lastGroup = setStorage.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long mask = setStorage[group];
                if ((((~mask) << 7) & mask & -9187201950435737472L) != -9187201950435737472L) {
                    // This is the same group-and-slot walk as above, now over the set's elements.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((mask & 255) < 128) {
                            c24.D(list2.get(leftKeys[(group << 3) + slot]));
                        }
                        mask >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // Before-items are sorted with mode 3 on the new key index and stacked backwards, each at
        // bandShift minus the running total. Example: with z true, a first item whose offset has
        // low 32 bits of 100, and two items of size 30 with spacing 5, the totals are 35 and 70,
        // giving positions 65 and 30.
        if (!list3.isEmpty()) {
            if (list3.size() > 1) {
                ListSorter.sortWith(list3, new ItemComparator(wfVar, 3));
            }
            int bandCount = list3.size();
            for (int bandEnd = 0; bandEnd < bandCount; bandEnd++) {
                MeasuredItem item2 = (MeasuredItem) list3.get(bandEnd);
                Object keyEntry2 = list2.get(item2.key);
                keyEntry2.getClass();
                c24.D(keyEntry2);
                int offsetShift = accumulateOffset(offsetsHolder, item2);
                // Takes only the low 32 bits of the first current item's packed offset. With z
                // false the stack starts from 0.
                int bandShift = z ? (int) ((((MeasuredItem) CollectionJoiner.firstItem(list)).getOffset(0) & 4294967295L)) : 0;
                item2.position(bandShift - offsetShift, i, i2);
                if (applyMinor) {
                    startAnimation(item2, true);
                    throw null;
                }
            }
            Arrays.fill(offsetsHolder, 0, 1, 0);
        }
        // After-items use mode 1, starting from a zero total. Each position is the running total
        // minus the item's own size and spacing, which is the sum of the earlier items in this
        // list. Example: two items of size 30 with spacing 5 land at 0 and 35.
        if (!arrayList3.isEmpty()) {
            if (arrayList3.size() > 1) {
                ListSorter.sortWith(arrayList3, new ItemComparator(wfVar, 1));
            }
            int footerCount = arrayList3.size();
            for (int footerStart = 0; footerStart < footerCount; footerStart++) {
                MeasuredItem item3 = (MeasuredItem) arrayList3.get(footerStart);
                Object keyEntry3 = list2.get(item3.key);
                keyEntry3.getClass();
                c24.D(keyEntry3);
                int shiftValue = accumulateOffset(offsetsHolder, item3);
                int leadingOffset = -(item3.size + item3.spacing);
                int finalOffset = leadingOffset + shiftValue;
                item3.position(finalOffset, i, i2);
                if (applyMinor) {
                    startAnimation(item3, true);
                    throw null;
                }
            }
        }
        // The first sorted before-item was placed nearest the current items. Reversing the list
        // puts the farthest one first, so the prepended block reads in position order. After-items
        // are appended at the end.
        Collections.reverse(list3);
        list.addAll(0, list3);
        list.addAll(arrayList3);
        // The work lists and the removal set are emptied so the next call starts clean, while list
        // keeps the added items.
        arrayList2.clear();
        arrayList.clear();
        list3.clear();
        arrayList3.clear();
        error.clear();
    }

    /**
     * Visits every occupied value slot with the same group scan as updateAnimations, then empties
     * the map. An empty map is left untouched.
     */
    public void clearEntries() {
        MutableScatterMap entries = (MutableScatterMap) this.storage;
        if (entries.isNotEmpty()) {
            Object[] values = entries.values;
            long[] metadata = entries.metadata;
            int last = metadata.length - 2;
            if (last >= 0) {
                int group = 0;
                while (true) {
                    long mask = metadata[group];
                    if ((((~mask) << 7) & mask & -9187201950435737472L) != -9187201950435737472L) {
                        int slots = 8 - (~(group - last) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            if ((0xffL & mask) < 128L) {
                                c24.D(values[(group << 3) + slot]);
                                throw null;
                            }
                            mask >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == last) {
                        break;
                    }
                    group++;
                }
            }
            // Runs only after the walk, so each stored value is visited before removal.
            entries.clear();
        }
    }

    /**
     * Looks up the entry for the item's key. The getClass call makes a key with no entry fail with
     * a NullPointerException.
     */
    public void startAnimation(MeasuredItem item, boolean z) {
        Object g = ((MutableScatterMap) this.storage).get(item.key);
        g.getClass();
        c24.D(g);
        throw null;
    }

    /**
     * Expects yet another layout: callbacks a Context, config a FileStorage, storage and executor
     * ModuleSet, queue an IoPolicy, lock a LockRegistry, removals a ValueSupplier,
     * and pendingFuture MddFlags. The getClass calls fail fast with NullPointerException
     * before anything is built.
     */
    public FileGroupService buildService() {
        ((Context) this.callbacks).getClass();
        ((FileStorage) this.config).getClass();
        ((ModuleSet) this.executor).getClass();
        ((IoPolicy) this.queue).getClass();
        ((LockRegistry) this.lock).getClass();
        // The supplier is wrapped once. This same CachedSupplier later goes to FileGroupService,
        // while the raw supplier goes into SupplierModule and SupplierSegment.
        ValueSupplier cacheSource = (ValueSupplier) this.removals;
        CachedSupplier wrappedCacheSource = new CachedSupplier(cacheSource);
        ModuleSet databaseFactory = (ModuleSet) this.storage;
        Context hostContext = (Context) this.callbacks;
        // The ModuleSet in storage collects five modules in its owner, sink, source, store and
        // segments fields. All five are assigned before the requireSet calls and before
        // ComponentGraph reads them back.
        databaseFactory.owner = new ContextModule(hostContext, 0);
        ValueSupplier primaryCacheSource = (ValueSupplier) this.removals;
        databaseFactory.sink = new SupplierModule(wrappedCacheSource, primaryCacheSource);
        LockRegistry lockFactory = (LockRegistry) this.lock;
        databaseFactory.source = new LockModule(lockFactory);
        EmptyOption ambientSourceFactory = new EmptyOption();
        // StorageModule gets a fresh SystemTimeSource and a fresh EmptyOption instead of values
        // from the slots. The same EmptyOption is passed to FileGroupService at the end.
        TimeSource fileCoordinatorFactory = new SystemTimeSource();
        Context storeContext = (Context) this.callbacks;
        AccountOptions actionHandler = new AccountOptions(21);
        storeContext.getPackageName();
        AccountManager.get(storeContext);
        AccountSource downloaderFactory = new AccountSource(actionHandler);
        FileStorage fileServiceFactory = (FileStorage) this.config;
        IoPolicy ioPolicy = (IoPolicy) this.queue;
        MddFlags sandboxManager = (MddFlags) this.pendingFuture;
        databaseFactory.store = new StorageModule(fileServiceFactory, ioPolicy, fileCoordinatorFactory, sandboxManager, downloaderFactory, ambientSourceFactory);
        ValueSupplier secondaryCacheSource = (ValueSupplier) this.removals;
        ModuleSet secondaryHandler = (ModuleSet) this.executor;
        databaseFactory.segments = new SupplierSegment(secondaryCacheSource, secondaryHandler, 0);
        Checks.requireSet(ContextModule.class, (ContextModule) databaseFactory.owner);
        Checks.requireSet(LockModule.class, (LockModule) databaseFactory.source);
        Checks.requireSet(SupplierModule.class, (SupplierModule) databaseFactory.sink);
        Checks.requireSet(StorageModule.class, (StorageModule) databaseFactory.store);
        Checks.requireSet(SupplierSegment.class, (SupplierSegment) databaseFactory.segments);
        ContextModule contextBinding = (ContextModule) databaseFactory.owner;
        LockModule sourcePackage = (LockModule) databaseFactory.source;
        SupplierModule pathValidator = (SupplierModule) databaseFactory.sink;
        StorageModule cacheName = (StorageModule) databaseFactory.store;
        SupplierSegment segmentHolder = (SupplierSegment) databaseFactory.segments;
        // ComponentGraph takes the modules in this order. Its scoped providers and helper methods
        // supply every service pulled below.
        ComponentGraph extendedFactory = new ComponentGraph(contextBinding, sourcePackage, pathValidator, cacheName, segmentHolder);
        ((Context) this.callbacks).getApplicationContext();
        new CachedSupplier(wrappedCacheSource);
        Guard.ensure((LockRegistry) this.lock);
        new GraphHolder();
        new HashMap<>();
        new GraphHolder();
        new HashMap<>();
        Context serviceContext = (Context) this.callbacks;
        // Some providers are asked several times. The values that reach the new FileStore are
        // settingsContext, startupFactory, memoryCacheConfig, memoryCacheFactory1,
        // fragmentTransactionHelper, tmp1, cacheLoggingHelper4, captureExecutor3 and nullFactory3.
        ScopedProvider assistedFactoryProvider = extendedFactory.timeSources;
        TimeSource fcmFactory = (TimeSource) assistedFactoryProvider.provide();
        Context settingsContext = contextBinding.context;
        Checks.requireValue(settingsContext);
        TimeSource startupFactory = (TimeSource) assistedFactoryProvider.provide();
        SharedStorageConfig memoryCacheConfig = extendedFactory.storageConfig();
        ScopedProvider memoryCacheProvider = extendedFactory.flows;
        FlowProvider memoryCacheFactory1 = (FlowProvider) memoryCacheProvider.provide();
        EventLogger fragmentTransactionHelper = extendedFactory.eventLogger();
        ScopedProvider functionBindingHolder = extendedFactory.monitors;
        DownloadMonitor tmp1 = (DownloadMonitor) functionBindingHolder.provide();
        Checks.requireValue(contextBinding.context);
        DownloadMonitor ext3Cache = (DownloadMonitor) functionBindingHolder.provide();
        SharedStorageConfig configBund = extendedFactory.storageConfig();
        FlowProvider memoryCacheFactory2 = (FlowProvider) memoryCacheProvider.provide();
        TimeSource tmpFactory = (TimeSource) assistedFactoryProvider.provide();
        ScopedProvider htmlLoaderProvider = extendedFactory.downloaders;
        FileDownloader htmlLoader = (FileDownloader) htmlLoaderProvider.provide();
        ScopedProvider diskCache = extendedFactory.storages;
        FileStorage diskCacheRef = (FileStorage) diskCache.provide();
        ScopedProvider cacheLoggingFactory = extendedFactory.flags;
        MddFlags cacheLoggingHelper = (MddFlags) cacheLoggingFactory.provide();
        ScopedProvider htmlTextProvider = extendedFactory.networkPolicies;
        NetworkPolicy htmlTextFactory = (NetworkPolicy) htmlTextProvider.provide();
        ScopedProvider captureModeProvider = extendedFactory.executors;
        Executor captureExecutor = (Executor) captureModeProvider.provide();
        ScopedProvider captureFactory = extendedFactory.options;
        EmptyOption nullFactory = (EmptyOption) captureFactory.provide();
        NetworkPolicy logoutFactory = (NetworkPolicy) htmlTextProvider.provide();
        DownloadMonitor ext6Cache = (DownloadMonitor) functionBindingHolder.provide();
        SharedStorageConfig memBundle = extendedFactory.storageConfig();
        FileStorage diskCacheRef2 = (FileStorage) diskCache.provide();
        TimeSource fcmFactory2 = (TimeSource) assistedFactoryProvider.provide();
        NetworkPolicy htmlTextFactory1 = (NetworkPolicy) htmlTextProvider.provide();
        MddFlags cacheLoggingHelper2 = (MddFlags) cacheLoggingFactory.provide();
        Executor captureExecutor2 = (Executor) captureModeProvider.provide();
        EventLogger fragmentTransactionHelper2 = extendedFactory.eventLogger();
        DownloadMonitor ext4Cache = (DownloadMonitor) functionBindingHolder.provide();
        TimeSource fcmFactory3 = (TimeSource) assistedFactoryProvider.provide();
        Executor nullDispatcher = (Executor) captureModeProvider.provide();
        TimeSource tokenFactory = (TimeSource) assistedFactoryProvider.provide();
        MddFlags cacheLoggingHelper3 = (MddFlags) cacheLoggingFactory.provide();
        EmptyOption nullFactory2 = (EmptyOption) captureFactory.provide();
        ScopedProvider loggerOutputProvider = extendedFactory.checksums;
        ChecksumHelper loggerFactory = (ChecksumHelper) loggerOutputProvider.provide();
        MddFlags cacheLoggingHelper4 = (MddFlags) cacheLoggingFactory.provide();
        Executor captureExecutor3 = (Executor) captureModeProvider.provide();
        ScopedProvider cacheDirProvider = extendedFactory.extraFlags;
        MddFlags cacheDirHandler = (MddFlags) cacheDirProvider.provide();
        EmptyOption nullFactory3 = (EmptyOption) captureFactory.provide();
        ChecksumHelper loggerFactory2 = (ChecksumHelper) loggerOutputProvider.provide();
        extendedFactory.prepare();
        // Builds a Context-layout FileStore whose executor slot is the graph's Executor, so that
        // store's init chain and lease release run there.
        FileStore cacheDirProcessor = new FileStore(settingsContext, startupFactory, memoryCacheConfig, memoryCacheFactory1, fragmentTransactionHelper, tmp1, cacheLoggingHelper4, captureExecutor3, nullFactory3);
        FileStorage diskCacheFactory = (FileStorage) this.config;
        FileDownloader htmlLoaderRef = (FileDownloader) htmlLoaderProvider.provide();
        // The service receives the Context from callbacks, the new FileStore, the CachedSupplier
        // made above, the FileStorage from config and the shared EmptyOption.
        FileGroupService ret = new FileGroupService(serviceContext, cacheDirProcessor, wrappedCacheSource, diskCacheFactory, ambientSourceFactory);
        return ret;
    }

    /**
     * Takes the FileStorage and Context from the SharedStorageConfig in config. On API level 30
     * and above it first deletes the files matched by the "*.lease" blob key. A zzabu exception is
     * logged at FINER and an IOException is logged as an error, and neither stops the method.
     */
    public PendingResult releaseLeases() {
        SharedStorageConfig storageConfig = (SharedStorageConfig) this.config;
        FileStorage nuke = storageConfig.storage;
        Context context = storageConfig.context;
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                // keeps the checked catch clause below valid
                if (false) {
                    throw (zzabu) null;
                }
                BlobStoreLease lease = UriBuilders.forContext(context);
                lease.setBlobKey("*.lease");
                nuke.deleteFile(lease.buildUri());
            } catch (zzabu e) {
                Random random = LogUtil.RANDOM;
                MddLogger noteStore = Loggers.LOGGER;
                noteStore.getClass();
                Level level = Level.FINER;
                LogApi logger = (LogApi) noteStore.atLevel(level).withSite(35, "v");
                logger.log("SharedFileManager", "%s: Failed to release the leases in the android shared storage. UnsupportedFileStorageOperation was thrown");
                noteStore.atLevel(level).finish();
            } catch (IOException e) {
                LogUtil.logError(e, "%s: Failed to release the leases in the android shared storage", "SharedFileManager");
            }
        }
        try {
            // Removes the shared directory for storageId on every API level. An IOException is
            // dropped, so the follow-up step is still scheduled.
            nuke.deleteDirectory(SharedPaths.forInstance(context, storageConfig.storageId));
        } catch (IOException e) {
        }
        DoneFuture initResult = DoneFuture.EMPTY;
        // Schedules InitStep 1 on this.executor after an already completed future, traced with the
        // current scheduler. The returned result finishes once that step does.
        InitStep wrapper = new InitStep(this, 1);
        int corePoolSize = rs7.a;
        Scheduler executor = Tracer.current();
        return FutureUtils.transformAsync(initResult, new TracedFunction(executor, wrapper, 3), (Executor) this.executor);
    }

    /**
     * Keeps one shared initialization future per instance, guarded by lock. A finished future that
     * failed is dropped so the work is retried, and a running or successful future is returned
     * unchanged. When none is held, ExtensionCallback(15, this) is submitted to the TaskSequencer
     * together with the CachedSupplier and then stored, so concurrent callers share one
     * submission.
     */
    public AsyncResult ensureInitialized() {
        AsyncResult initialResult;
        synchronized (this.lock) {
            Future pendingFutureResult = (AsyncResult) this.pendingFuture;
            if (pendingFutureResult != null && pendingFutureResult.isDone()) {
                try {
                    // keeps the checked catch clause below valid
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    FutureUtils.getDone((AsyncResult) this.pendingFuture);
                } catch (ExecutionException e) {
                    // getDone raises ExecutionException for a failed future. Clearing
                    // pendingFuture here lets the code below start a new attempt.
                    this.pendingFuture = null;
                }
            }
            initialResult = (AsyncResult) this.pendingFuture;
            if (initialResult == null) {
                ExtensionCallback extensionCallback = new ExtensionCallback(15, this);
                CachedSupplier executorWrapper = (CachedSupplier) this.config;
                TaskSequencer mainExecutor = (TaskSequencer) this.executor;
                initialResult = FutureUtils.wrap(mainExecutor.submit(rs7.a(extensionCallback), executorWrapper));
                this.pendingFuture = initialResult;
            }
        }
        return initialResult;
    }
}
