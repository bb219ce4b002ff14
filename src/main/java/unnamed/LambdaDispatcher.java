/*
 * Bundles many small callbacks into one class: each constructor stores up to three captured values
 * and a case number, and invoke switches on that number, casts the values back to the types that
 * case expects and runs its action. The general constructor takes the case number from the caller,
 * while the other two fix it at 10 and 13 and place their arguments into first, second and third
 * in their own order. Most cases cause a side effect, such as updating view-model state, logging
 * analytics, toggling a set or launching a coroutine, and then return ca7.a. Cases 2, 5, 6, 15, 16
 * and the default branch return a computed value instead. The case number and the captured
 * references are final, so each call on one instance takes the same branch with the same objects.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.bradania.mendeley.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class LambdaDispatcher implements nv1 {
    /**
     * Selects the branch of invoke: values 0 to 28 pick their own case, and any other value,
     * negatives included, falls through to the default branch.
     */
    public final int caseId;
    /**
     * first, second and third hold the captured values, whose runtime types depend on caseId; a
     * value of the wrong type fails with ClassCastException only when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Fixes the case at 10 and stores the composer, change list and reference in field order, so
     * case 10 can swap them into the composer.
     */
    public LambdaDispatcher(cx1 composer, ChangeList changes, j96 reference, am3 token) {
        this.caseId = 10;
        first = composer;
        second = changes;
        third = reference;
    }

    /**
     * Fixes the case at 13 and stores its arguments out of declaration order: the transform goes
     * to first, the store to second and the ref to third, which matches the casts in case 13.
     */
    public LambdaDispatcher(PointerHolder store, yv0 scope, kotlin.jvm.internal.Ref.ObjectRef current, pv1 transform) {
        this.caseId = 13;
        second = store;
        third = current;
        first = transform;
    }

    /**
     * General form: the caller chooses the case and must pass values whose types match the casts
     * in that branch.
     */
    public LambdaDispatcher(Object o, Object o1, Object o2, int id) {
        this.caseId = id;
        first = o;
        second = o1;
        third = o2;
    }

    @Override
    public Object invoke() {
        switch(caseId) {
            case 0: {
                pv1 onChange = (pv1)first;
                FilterSelection state = (FilterSelection)second;
                Folder key = (Folder)third;
                Set folders = state.selectedFolders;
                // Toggles membership: with folders {A, B}, key B passes {A} on to onChange and key
                // C passes {A, B, C}; the selected keys are left to copyWith through the null
                // argument.
                onChange.invoke(FilterSelection.copyWith(state, null, folders.contains(key) ? CollectionFilters.minus(folders, key) : CollectionFilters.plus(folders, key), 1));
                return ca7.a;
            }
            case 1: {
                pv1 onChange = (pv1)first;
                FilterSelection state = (FilterSelection)second;
                String key = (String)third;
                Set keys = state.selectedKeys;
                // Same toggle as case 0, but on the selected key strings, with the folder set
                // passed as null.
                onChange.invoke(FilterSelection.copyWith(state, keys.contains(key) ? CollectionFilters.minus(keys, key) : CollectionFilters.plus(keys, key), null, 2));
                return ca7.a;
            }
            case 2: {
                DataRegistry registry = (DataRegistry)first;
                byte[] payload = (byte[])second;
                dw1 callback = (dw1)third;
                // The payload is encoded first, so the Registration holds the codec's output
                // rather than the raw bytes.
                byte[] encoded = registry.codec.encode(payload);
                CallbackLambda collector = new CallbackLambda(24, callback);
                collector.results = new ArrayList<>();
                Registration registration = new Registration(registry, encoded, collector);
                HashMap pending = DataRegistry.pendingByKey;
                // The static map is locked on itself so that get-or-create and add happen
                // atomically; without the lock, two registrations for one key could each create a
                // list and one would be lost.
                synchronized (pending) {
                    String key = registry.key;
                    Object entries = pending.get(key);
                    if (entries == null) {
                        entries = new ArrayList<>();
                        pending.put(key, entries);
                    }
                    ((Collection)entries).add(registration);
                }
                // The Registration is returned so the caller keeps a handle to the entry it just
                // queued.
                return registration;
            }
            case 3: {
                UpdateChecker checker = (UpdateChecker)first;
                Context context = (Context)second;
                UpdateInfo info = (UpdateInfo)third;
                UpdateAction y = UpdateAction.UPDATE;
                // The prompt is recorded before the latest update is dismissed and the link is
                // opened.
                Analytics.instance.trackUpdatePrompted(UpdateLevel.RECOMMENDED, y);
                checker.dismissLatest();
                UpdateInstaller.open(context, info.link);
                return ca7.a;
            }
            case 4: {
                Subscription subscription = (Subscription)first;
                CountedSession handler = (CountedSession)second;
                kotlin.jvm.internal.Ref.IntRef collector = (kotlin.jvm.internal.Ref.IntRef)third;
                // The subscription is released before the shared counter is touched.
                subscription.release();
                AtomicInteger counter = (PackedCounter)handler.state;
                int generation = collector.element;
                int current;
                // Decrement only while bits 27..30 still carry this generation.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == generation ? current - 1 : current));
                return ca7.a;
            }
            case 5: {
                t20 node = (t20)first;
                Object result = null;
                // When X0 yields null, result stays null and that null is the return value.
                tf5 rect = t20.X0(node, (yq3)second, (j3)third);
                if (rect != null) {
                    rr0 container = node.v;
                    // A container C equal to -1 is reported through Checks.illegalState before the
                    // rectangle is mapped.
                    if (mg2.a(container.C, -1L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    result = rect.j(container.b1(rect, container.Y0(), 0L) ^ 0x8000000080000000L);
                }
                return result;
            }
            case 6: {
                ContentProvider2 provider = (ContentProvider2)first;
                ListSource source = (ListSource)second;
                ItemRequest request = (ItemRequest)third;
                ContentProvider2.ItemResolver store = provider.store;
                List items = source.items();
                // The items are fetched from source at invoke time and resolved against the id of
                // the request's target.
                return store.resolve(request.target.id, items);
            }
            case 7: {
                rr0 node = (rr0)first;
                za7 animationState = (za7)second;
                w20 spec = (w20)third;
                ca7 unit = ca7.a;
                m20 queue = node.A;
                // Resume and drop the trailing requests that are already fully visible.
                while(true) {
                    // queue.a is read again on each pass because m removes its last element, which
                    // shrinks the vector.
                    ro3 requests = queue.a;
                    int size = requests.j;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        Checks.illegalState("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    // Only the last request is examined; its a supplier is called each pass to get
                    // the current bounds.
                    tf5 bounds = (tf5)((pr0)requests.h[size]).a.invoke();
                    // Null bounds are treated as visible, so that request is resumed and dropped;
                    // non-null bounds stop the loop as soon as Z0 returns false.
                    if (bounds == null ? false : !rr0.Z0(node, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    ro3 remaining = queue.a;
                    ((pr0)remaining.m(remaining.j - 1)).b.resumeWith(unit);
                }
                // Flag B is cleared only once the bounds from z pass the same Z0 check used for
                // the queue.
                if (node.B) {
                    tf5 focused = (tf5)node.z.invoke();
                    if (focused != null && rr0.Z0(node, focused, 0L, 0L, 3)) {
                        node.B = false;
                    }
                }
                // The new value e for the animation state is computed only after the queue has
                // been trimmed.
                animationState.e = node.X0(spec, 0L);
                return unit;
            }
            case 8: {
                pv1 onText = (pv1)first;
                String text = (String)second;
                nv1 then = (nv1)third;
                // onText receives the text before then runs, so then sees any state change onText
                // makes.
                onText.invoke(text);
                then.invoke();
                return ca7.a;
            }
            case 9: {
                NoticeEntry link = (NoticeEntry)first;
                Context context = (Context)second;
                Locale locale = (Locale)third;
                String id = link.id;
                Analytics.instance.trackFamilyNotice(id, FamilyNoticeAction.OPENED);
                Preferences.markOpened(id);
                StoreLauncher.openApp(context, link, locale);
                return ca7.a;
            }
            case 10: {
                cx1 composer = (cx1)first;
                ChangeList changes = (ChangeList)second;
                j96 reference = (j96)third;
                oo0 state = composer.M;
                ChangeList previousChanges = state.b;
                // Run the nested composition with temporarily swapped state, restoring it afterwards.
                try {
                    state.b = changes;
                    j96 previousReference = composer.G;
                    int[] previousCounts = composer.o;
                    nn3 previousProviders = composer.v;
                    // o and v are cleared so that F does not see the outer values; the finally
                    // block below puts back the saved ones even if F throws.
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = reference;
                        boolean previousFlag = state.e;
                        try {
                            // e is forced to false only for the duration of F and is restored by
                            // the inner finally.
                            state.e = false;
                            composer.F(null, null);
                        } finally {
                            state.e = previousFlag;
                        }
                    } finally {
                        composer.G = previousReference;
                        composer.o = previousCounts;
                        composer.v = previousProviders;
                    }
                } finally {
                    // The change list is restored last, undoing the swaps in the reverse order
                    // they were made.
                    state.b = previousChanges;
                }
                return ca7.a;
            }
            case 11: {
                NameHolder holder = (NameHolder)first;
                LocaleSource source = (LocaleSource)second;
                Locale locale = (Locale)third;
                String code = source.code;
                // The choice is tracked before it is resolved, so it is logged even if resolve or
                // set throws.
                Analytics.instance.trackLocaleChosen(code);
                try {
                    // Any Throwable from resolve or set is swallowed; if resolve throws, set is
                    // not called.
                    holder.set(LocaleUtil.resolve(code, null, locale));
                } catch (Throwable ignored) {
                }

                return ca7.a;
            }
            case 12: {
                kotlin.jvm.internal.Ref.BooleanRef registered = (kotlin.jvm.internal.Ref.BooleanRef)first;
                ConnectivityManager manager = (ConnectivityManager)second;
                ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback)third;
                // Unregisters only when the flag shows a registration took place, because
                // unregisterNetworkCallback throws IllegalArgumentException for a callback that
                // was never registered.
                if(registered.element) {
                    v63.f().a(dk7.a, "NetworkRequestConstraintController unregister callback");
                    manager.unregisterNetworkCallback(callback);
                }

                return ca7.a;
            }
            case 13: {
                PointerHolder store = (PointerHolder) second;
                kotlin.jvm.internal.Ref.ObjectRef current = (kotlin.jvm.internal.Ref.ObjectRef) third;
                pv1 transform = (pv1) first;
                ca7 unit = ca7.a;
                // When the store has no record, nothing else happens and unit is returned.
                RecordHolder record = store.load();
                if (record != null) {
                    // current is set to the loaded record before transform runs, so it holds that
                    // record even if transform fails.
                    current.element = record;

                    Object result;

                    // A Throwable from transform, including a ClassCastException from the cast, is
                    // wrapped in Failure so it reaches the log below instead of propagating.
                    try {
                        result = (RecordHolder) transform.invoke(record);
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    Throwable e = ResultUtils.exceptionOrNull(result);
                    if (e == null) {
                        RecordHolder updated = (RecordHolder) result;
                        // Nothing is saved when rh2.b holds for the updated and loaded records.
                        if (!rh2.b(updated, record)) {
                            Object saved;
                            try {
                                store.save(updated);
                                saved = unit;
                            } catch (Throwable e2) {
                                saved = new Failure(e2);
                            }

                            // current moves to the updated record only after a successful save; if
                            // the save fails, it keeps the loaded one.
                            if (!(saved instanceof Failure)) {
                                current.element = updated;
                            }

                            Throwable saveError = ResultUtils.exceptionOrNull(saved);

                            if (saveError != null) {
                                // Only the error's simple class name is logged, not its message.
                                Log.e("PaperNotes", "device record not saved: " + saveError.getClass().getSimpleName());
                            }

                        }
                    } else {
                        Log.e("PaperNotes", "device record: " + e.getClass().getSimpleName());
                    }
                }

                return unit;
            }
            case 14: {
                ListenerRegistry registry = (ListenerRegistry)first;
                Object key = second;
                Object entry = third;
                ArrayList list = (ArrayList)registry.listeners.get(key);
                // A key with no list is ignored; ArrayList.remove(Object) drops only the first
                // element equal to entry.
                if (list != null) {
                    list.remove(entry);
                }

                return ca7.a;
            }
            case 15: {
                vc6 content = (po3)first;
                vc6 key = (po3)second;
                nv1 count = (nv1)third;
                // Both states are read and count is called at invoke time, so each call builds a
                // new v84 from the current values.
                return new v84((fw1)content.getValue(), (pv1)key.getValue(), ((Number)count.invoke()).intValue());
            }
            case 16: {
                t11 lazyValue = (t11)first;
                tt2 owner = (tt2)second;
                wr2 extra = (wr2)third;
                it2 value = (it2)lazyValue.getValue();
                // The wrapper is built from the same value that is passed to kt2.
                wf wrapper = new wf((hg2)((ms2)owner.e.e).getValue(), value);
                return new kt2(owner, value, extra, wrapper);
            }
            case 17: {
                dw1 onChange = (dw1)first;
                vc6 firstState = (po3)second;
                vc6 secondState = (po3)third;
                Boolean firstValue = (Boolean)firstState.getValue();
                Boolean secondValue = (Boolean)secondState.getValue();
                // Both booleans are read at invoke time and passed in order: first state, then
                // second.
                onChange.invoke(firstValue, secondValue);
                return ca7.a;
            }
            case 18: {
                kotlinx.coroutines.Job pending = (kotlinx.coroutines.Job)first;
                LibraryViewModel model = (LibraryViewModel)second;
                nv1 then = (nv1)third;
                // With a pending job, only model.retryJob is acted on and then is not invoked.
                if(pending != null) {
                    kotlinx.coroutines.Job job = model.getRetryJob();
                    if(job != null) {
                        // Cancels the retry job, if any, with a null cause.
                        job.cancel(null);
                    }
                } else {
                    then.invoke();
                }

                return ca7.a;
            }
            case 19: {
                ReadingMode mode = ReadingMode.LIBRARY;
                LibraryViewModel model = (LibraryViewModel)first;
                Collection2 collection = (Collection2)second;
                nv1 then = (nv1)third;
                Folder category = collection.category;
                // A search event is logged whenever the query is not blank.
                if(!StringChecks.isBlank(model.getSearchQuery())) {
                    Analytics.trackFeatureUsedDefaults(FeatureKind.COLLECTION_SEARCH, null, mode, 2);
                }

                String categoryId = category.id;
                Folder focused = model.getSelectedFolder();
                // A filter event is logged when the category differs from the selected folder.
                // With no selected folder, the comparison is against null and so also logs;
                // choosing the folder that is already selected logs nothing.
                if(!categoryId.equals(focused != null ? focused.id : null)) {
                    Analytics.trackFeatureUsedDefaults(FeatureKind.COLLECTION_FILTER, null, mode, 2);
                }

                // Selects the category, resets the filter to ALL and clears the selection, all
                // before then runs.
                model.getSelectedFolderState().setValue(category);
                LibraryFilter filter = LibraryFilter.ALL;
                model.getLibraryFilterState().setValue(filter);
                model.clearSelection();
                then.invoke();
                return ca7.a;
            }
            case 20: {
                CollapseStore folds = (CollapseStore)first;
                Collection2 collection = (Collection2)second;
                LibraryViewModel model = (LibraryViewModel)third;
                String categoryId = collection.category.id;
                String modeKey = model.collapseScopeKey();
                Set before = folds.foldedFor(modeKey);
                // The category is toggled in the fold set for the current mode: removed when it is
                // already present, added otherwise.
                LinkedHashSet after = before.contains(categoryId) ? CollectionFilters.minus(before, categoryId) : CollectionFilters.plus(before, categoryId);
                // The new set replaces the entry for this mode and is handed to save with the same
                // key.
                folds.foldedByMode.put(modeKey, after);
                folds.save.invoke(modeKey, (Set<String>) after);
                ng4 revision = folds.revision;
                // Increments the revision by one, for example from 4 to 5.
                revision.h(revision.g() + 1);
                // The flag is static, so the fold event is logged at most once across all
                // CollapseStore instances until the flag is reset.
                if(CollapseStore.foldLogged.compareAndSet(false, true)) {
                    Analytics.trackFeatureUsedDefaults(FeatureKind.COLLECTION_FOLD, null, ReadingMode.LIBRARY, 2);
                }

                return ca7.a;
            }
            case 21: {
                LibraryViewModel model = (LibraryViewModel)first;
                LibrarySort order = (LibrarySort)second;
                po3 menuOpen = (po3)third;
                // The sort order is applied before the menu state is set to false.
                model.getSortOrderState().setValue(order);
                menuOpen.setValue(Boolean.FALSE);
                return ca7.a;
            }
            case 22: {
                LibraryViewModel model = (LibraryViewModel)first;
                LibrarySheet choice = (LibrarySheet)second;
                nv1 then = (nv1)third;
                // The sheet choice is stored before then runs.
                model.getSheetState().setValue(choice);
                then.invoke();
                return ca7.a;
            }
            case 23: {
                pv1 onText = (pv1)first;
                String text = (String)second;
                ((po3)third).setValue(Boolean.FALSE);
                // The flag in third is set to false before onText receives the text.
                onText.invoke(text);
                return ca7.a;
            }
            case 24: {
                LibraryViewModel model = (LibraryViewModel)first;
                Group group = (Group)second;
                nv1 then = (nv1)third;
                // The group is selected before then runs.
                model.selectGroup(group);
                then.invoke();
                return ca7.a;
            }
            case 25: {
                LibraryViewModel model = (LibraryViewModel)first;
                LibraryFilter filter = (LibraryFilter)second;
                nv1 then = (nv1)third;
                // The library filter is applied before then runs.
                model.selectLibraryFilter(filter);
                then.invoke();
                return ca7.a;
            }
            case 26: {
                dw1 action = (dw1)first;
                kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef)second;
                f42 key = (f42)third;
                l83 owner = (l83) holder.element;

                // The entries map is created the first time it is needed and stored on owner for
                // later calls.
                io3 entries = owner.t;
                if (entries == null) {
                    entries = new io3();
                    owner.t = entries;
                }

                // Get-or-create: each key keeps a single j83, reused on later invocations.
                Object entry = entries.g(key);
                if (entry == null) {
                    entry = new j83(owner);
                    entries.m(key, entry);
                }

                j83 item = (j83) entry;
                // h is reset to false on every call, before action receives the item and its key.
                item.h = false;
                action.invoke(item, key);

                return ca7.a;
            }
            case 27: {
                PaperOpener opener = PaperOpener.instance;
                MainActivity activity = (MainActivity)first;
                po3 firstState = (po3)second;
                po3 secondState = (po3)third;
                AnnotationStore annotationStore = AnnotationStoreProvider.current();
                // Nothing happens when there is no current annotation store; otherwise the attempt
                // is tracked and then the paper is opened.
                if(annotationStore != null) {
                    Analytics.instance.trackPaperOpenAttempt(LaunchSource.RECENT);
                    MainActivity.openPaper(opener, activity, firstState, secondState, annotationStore, -1, OpenSource.RESTORE);
                }

                return ca7.a;
            }
            case 28: {
                DocumentLoader loader = (DocumentLoader)first;
                yv0 scope = (yv0)second;
                vc6 passwordState = (po3)third;
                // A submission happens only when unlocking is false and the password is non-empty;
                // the password is read again for the launched block.
                if(!(Boolean)loader.getUnlocking().getValue() && ((String)passwordState.getValue()).length() > 0) {
                    String password = (String)passwordState.getValue();

                    CoroutineBuilders.launch(scope, null, null, new SubmitPasswordBlock(loader,
                            password, null, 10), 3);
                }

                return ca7.a;
            }
            default: {
                j36 sheet = (j36)first;
                yv0 scope = (yv0)second;
                j36 target = (j36)third;
                // ExpandBlock is launched on target only when sheet.d.b returns true for
                // SheetValue.Expanded.
                if((Boolean)sheet.d.b.invoke(androidx.compose.material3.SheetValue.Expanded)) {
                    CoroutineBuilders.launch(scope, null, null,
                            new ExpandBlock(target, null, 6), 3
                    );
                }

                // TRUE is returned whether or not the block was launched.
                return Boolean.TRUE;
            }

        }
    }
}
