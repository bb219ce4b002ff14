package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.UriHandler;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SwitchTask implements nv1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        ca7 unit = ca7.a;
        switch (this.kind) {
            case 0: {
                PageFinder pageFinder = (PageFinder) this.first;
                String prompt = (String) this.second;
                nv1 onSuccess = (nv1) this.third;
                PaperDocument paperDocument = pageFinder.screen.document;
                UnaryMethodRef open = new UnaryMethodRef(1, pageFinder, PageFinder.class, "openPage", "openPage(Ljava/lang/String;)Z", 0, 9);
                NullaryMethodRef notFound = new NullaryMethodRef(0, pageFinder, PageFinder.class, "announceNotFound", "announceNotFound()V", 0, 25);
                paperDocument.getClass();
                TileManager tm = paperDocument.getRenderer();
                tm.getClass();
                if ((Boolean) tm.searchEnabled.invoke()) {
                    yx9.c(tm.scope, null, null, new PageFinderSearch(tm, open, notFound, prompt, null), 3);
                }
                onSuccess.invoke();
                return unit;
            }
            case 1: {
                FilterMenuState searchState = (FilterMenuState) this.first;
                FilterEntry beforeKey = (FilterEntry) this.second;
                po3 isExpanded = (po3) this.third;
                isExpanded.setValue(null);
                searchState.getClass();
                yx9.c(searchState.scope, null, null, new SearchStateTask(searchState, beforeKey, null, 0), 3);
                return unit;
            }
            case 2: {
                FilterMenuState searchState = (FilterMenuState) this.first;
                List schedule = (List) this.second;
                po3 showOverflowMenu = (po3) this.third;
                showOverflowMenu.setValue(Boolean.FALSE);
                Context context = searchState.context;
                SessionRegistry registry = SessionRegistry.INSTANCE;
                GroupFilter filter = registry.current().activeFilter();
                if (filter != null) {
                    MutableStateFlow stateFlowHolder = MendeleyHelpers.defaultDispatcher;
                    String accountId = AccountPrefs.getActiveAccountId();
                    if (accountId == null || AccountPrefs.loadTokens(accountId) == null) {
                        accountId = null;
                    }
                    if (accountId != null && !schedule.isEmpty()) {
                        MutableState2 gateState = FeatureGates.state;
                        if (FeatureGates.isAllowed(Gate.SEND_NOTES, GateReason.FEATURE_LOCKED, false, false)) {
                            SendNotesSession activeFileId = new SendNotesSession(filter.label(), filter.id, schedule, new GroupMapLoader(new AccountStore(context, accountId)), registry.current().preferences, accountId, CitationCatalog.KIND_1.sharedStore(context));
                            searchState.pendingSend.setValue(activeFileId);
                        }
                    }
                }
                return unit;
            }
            case 3: {
                ItemCollector collector = (ItemCollector) this.first;
                FilterEntry activeGroupId = (FilterEntry) this.second;
                po3 shouldReanchor = (po3) this.third;
                shouldReanchor.setValue(Boolean.FALSE);
                collector.collect(activeGroupId, "");
                return unit;
            }
            case 4: {
                pv1 onSelectItem = (pv1) this.first;
                ListItemSpec itemState = (ListItemSpec) this.second;
                po3 isExpanded2 = (po3) this.third;
                isExpanded2.setValue(Boolean.FALSE);
                onSelectItem.invoke(itemState);
                return unit;
            }
            case 5: {
                pv1 onSelectItem2 = (pv1) this.first;
                ListItemState itemState2 = (ListItemState) this.second;
                dw1 onBylineClick = (dw1) this.third;
                onSelectItem2.invoke(itemState2.id);
                Byline byline = itemState2.byline;
                if (byline != null) {
                    String label = itemState2.bylineText;
                    if (label == null) {
                        label = itemState2.title;
                    }
                    onBylineClick.invoke(byline, label);
                }
                return unit;
            }
            case 6: {
                LibraryFilter tab = (LibraryFilter) this.first;
                po3 activeTab$delegate = (po3) this.second;
                po3 overlayNavigation$delegate = (po3) this.third;
                activeTab$delegate.setValue(tab);
                overlayNavigation$delegate.setValue(null);
                return unit;
            }
            case 7: {
                TranslationModel alarmModel = (TranslationModel) this.first;
                po3 hasScheduleExactAlarmPermission$delegate = (po3) this.second;
                Context context2 = (Context) this.third;
                hasScheduleExactAlarmPermission$delegate.setValue(Boolean.FALSE);
                ContextAction action = new ContextAction(context2, 18);
                if (!(Boolean) alarmModel.loading.getValue()) {
                    yx9.c(alarmModel.scope, null, null, new SuspendTask(action, alarmModel, null, 23), 3);
                }
                return unit;
            }
            case 8: {
                File shareDir = (File) this.first;
                Context context3 = (Context) this.second;
                CompletableDeferred onReady = (CompletableDeferred) this.third;
                FileIo.deleteRecursively(shareDir);
                FileIo.deleteRecursively(new File(context3.getCacheDir(), "import-archive"));
                onReady.complete(Outcomes.of(shareDir));
                return unit;
            }
            case 9: {
                View this_removeListener = (c0) this.first;
                tf adapter = (tf) this.second;
                fp5 listener = (fp5) this.third;
                this_removeListener.removeOnAttachStateChangeListener(adapter);
                cx9.b(this_removeListener).a.remove(listener);
                return unit;
            }
            case 10: {
                CardSpec card = (CardSpec) this.first;
                UriHandler onNavigate = (UriHandler) this.second;
                Locale resolvedLocale = (Locale) this.third;
                Analytics analytics = Analytics.instance;
                analytics.trackWhatsNewCardOpened(card.key);
                String guideId = card.guideId;
                analytics.trackGuideOpened(guideId);
                Map localePaths = LocaleUtil.localePaths;
                onNavigate.openUri(LocaleUtil.articleUrl(guideId, card.path, resolvedLocale));
                return unit;
            }
            default: {
                ProgressUpdater updater = (ProgressUpdater) this.first;
                UUID uuid = (UUID) this.second;
                Data data = (Data) this.third;
                String workSpecId = uuid.toString();
                v63 logger = v63.f();
                String tag = ProgressUpdater.LOG_TAG;
                logger.a(tag, "Updating progress for " + uuid + " (" + data + ")");
                WorkDatabase workDatabase = updater.database;
                workDatabase.beginTransaction();
                try {
                    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        WorkProgress workProgress = new WorkProgress(workSpecId, data);
                        WorkProgressDao workProgressDao = workDatabase.workProgressDao();
                        workProgressDao.getClass();
                        workProgressDao.insert(workProgress);
                    } else {
                        v63.f().j(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable e) {
                    try {
                        v63.f().e(tag, e, "Error updating Worker progress");
                        throw e;
                    } finally {
                        workDatabase.endTransaction();
                    }
                }
                workDatabase.endTransaction();
                return null;
            }
        }
    }
}
