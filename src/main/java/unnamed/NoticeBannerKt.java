package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class NoticeBannerKt {
    public static final um0 providerLambda14 = new um0(new NoticeSlot(14), false, -1727167357);
    public static final um0 providerLambda15 = new um0(new NoticeSlot(15), false, 1983028289);
    public static final um0 supplierLambda1 = new um0(new NoticeSlot(1), false, 1591660119);
    public static final um0 supplierLambda2 = new um0(new NoticeSlot(2), false, -912674772);
    public static final um0 providerLambda16 = new um0(new NoticeSlot(16), false, -1753451544);
    public static final um0 supplierLambda3 = new um0(new NoticeSlot(3), false, 1568732272);
    public static BoxHost outlinedStyle;

    public static final void NoticeBanner(int changed, cx1 composer, boolean isDebug) {
        composer.d0(688219328);
        int changedFlags = (composer.g(isDebug) ? 4 : 2) | changed;
        if5 scope;
        UpdateBlock block;
        if (composer.R(changedFlags & 1, (changedFlags & 3) != 2)) {
            Context context = (Context) composer.j(AndroidLocals.context);
            Locale locale = LocaleKit.currentLocale((ComposeScope) composer);
            NoticeSelection selection = rememberNotice(isDebug, composer);
            if (selection == null) {
                scope = composer.t();
                if (scope != null) {
                    block = new UpdateBlock(changed, 3, isDebug);
                    scope.d = block;
                    return;
                }
                return;
            }
            NoticeEntry noticeEntry = selection.notice;
            String noticeId = noticeEntry.id;
            boolean changedNotice = composer.h(noticeEntry);
            Object effect = composer.O();
            if (changedNotice || effect == Composers.EMPTY) {
                effect = new ContinuationTask(noticeEntry, null, 6);
                composer.l0(effect);
            }
            Effects.launched((EffectBlock) effect, composer, noticeId);
            LaunchType launchType = StoreLauncher.resolveLaunchType(context, noticeEntry);
            Shape shape = do5.a(12.0f);
            long background = zj0.b(0.08f, ((ek0) composer.j(LocalStyle.key)).a);
            Surfaces.surface(uk9.l(Sizes.fillWidth(UiModifier.NONE, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), shape, background, 0L, 0.0f, 0.0f, null,
                    s1a.f(-260696955, new NoticeCardContent(noticeEntry, context, locale, launchType), composer),
                    composer, 12582918, 120);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        block = new UpdateBlock(changed, 4, isDebug);
        scope.d = block;
    }

    public static final NoticeSelection rememberNotice(boolean isDebug, cx1 composer) {
        Context context = (Context) composer.j(AndroidLocals.context);
        List noticesList = (List) StoreLauncher.lazyPrefs.getNotices().getValue();
        int revision = ((Number) Preferences.revision.getValue()).intValue();
        boolean changed = composer.f(noticesList) | composer.g(isDebug);
        boolean changedRevision = composer.d(revision) | changed;
        Object nextSlot = composer.O();
        if (changedRevision || nextSlot == Composers.EMPTY) {
            ArrayList installedNotices = new ArrayList<>();
            Iterator it = noticesList.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                NoticeEntry entry = (NoticeEntry) element;
                SharedPreferences launcherPreferences = StoreLauncher.prefs;
                String targetPackage = entry.packageName;
                if (targetPackage == null) {
                    continue;
                }
                try {
                    context.getPackageManager().getPackageInfo(targetPackage, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                installedNotices.add(element);
            }
            ArrayList installedIdList = new ArrayList<>(wj0.d(installedNotices, 10));
            int size = installedNotices.size();
            int index = 0;
            while (index < size) {
                Object element = installedNotices.get(index);
                index++;
                installedIdList.add(((NoticeEntry) element).id);
            }
            Set installedIds = vj0.y0(installedIdList);
            SharedPreferences sharedPreferences = Preferences.store();
            long time = System.currentTimeMillis();
            SharedPreferences store = Preferences.store();
            ArrayList noticeRules = new ArrayList<>();
            Iterator it2 = noticesList.iterator();
            while (it2.hasNext()) {
                vj0.s(noticeRules, ((NoticeEntry) it2.next()).items);
            }
            ArrayList ruleKeys = new ArrayList<>(wj0.d(noticeRules, 10));
            int ruleCount = noticeRules.size();
            int ruleIndex = 0;
            while (ruleIndex < ruleCount) {
                Object element = noticeRules.get(ruleIndex);
                ruleIndex++;
                ruleKeys.add(((NoticeRule) element).counterKey);
            }
            Iterable distinctKeys = vj0.t0(vj0.x0(ruleKeys));
            int capacity;
            LinkedHashMap ruleCounts = new LinkedHashMap<>((capacity = vb3.d(wj0.d(distinctKeys, 10))) < 16 ? 16 : capacity);
            for (Object element : distinctKeys) {
                String key = (String) element;
                int count;
                if (store != null) {
                    count = store.getInt("count.".concat(key), 0);
                } else {
                    count = 0;
                }
                ruleCounts.put(element, count);
            }
            ArrayList shownRecords = new ArrayList<>();
            for (NoticeEntry entry : (List<NoticeEntry>) noticesList) {
                q94 record = null;
                if (store != null) {
                    long shownAt = store.getLong("notice.shownAt.".concat(entry.id), -1L);
                    if (shownAt >= 0L) {
                        record = new q94(entry.id, Long.valueOf(shownAt));
                    }
                }
                if (record != null) {
                    shownRecords.add(record);
                }
            }
            Map shownAtById = vb3.n(shownRecords);
            ArrayList closedNotices = new ArrayList<>();
            Iterator it3 = noticesList.iterator();
            while (it3.hasNext()) {
                Object element = it3.next();
                NoticeEntry entry = (NoticeEntry) element;
                if (store != null && store.getBoolean("notice.closed.".concat(entry.id), false)) {
                    closedNotices.add(element);
                }
            }
            ArrayList closedIdList = new ArrayList<>(wj0.d(closedNotices, 10));
            int closedCount = closedNotices.size();
            int closedIndex = 0;
            while (closedIndex < closedCount) {
                Object element = closedNotices.get(closedIndex);
                closedIndex++;
                closedIdList.add(((NoticeEntry) element).id);
            }
            Set closedIds = vj0.y0(closedIdList);
            boolean acceptNotices = true;
            SharedPreferences enabledStore = Preferences.store();
            if (enabledStore != null) {
                acceptNotices = enabledStore.getBoolean("notices.enabled", true);
            }
            Long lastShownAt = null;
            if (store != null) {
                long storedLastShownAt = store.getLong("notices.lastShownAt", -1L);
                if (storedLastShownAt >= 0L) {
                    lastShownAt = storedLastShownAt;
                }
            }
            SharedPreferences selectionStore = Preferences.store();
            // A notice still inside its display window is shown again; otherwise an unseen notice
            // whose rule counter reached its threshold is picked once the minimum interval has passed.
            select:
            {
                if (acceptNotices) {
                    for (Object candidate : noticesList) {
                        NoticeEntry entry = (NoticeEntry) candidate;
                        String id = entry.id;
                        List rules = entry.items;
                        if (!closedIds.contains(id) && !installedIds.contains(id)) {
                            Long shownAt = (Long) shownAtById.get(id);
                            if (shownAt != null) {
                                long elapsed = time - shownAt;
                                if (0L <= elapsed && elapsed < Preferences.displayWindowMillis) {
                                    if (isDebug) {
                                        break;
                                    }
                                    NoticeRule reachedRule = null;
                                    for (Object ruleObject : rules) {
                                        NoticeRule rule = (NoticeRule) ruleObject;
                                        int threshold = rule.threshold;
                                        if (threshold <= 0) {
                                            continue;
                                        }
                                        Integer count = (Integer) ruleCounts.get(rule.counterKey);
                                        if ((count != null ? count.intValue() : 0) >= threshold) {
                                            reachedRule = rule;
                                            break;
                                        }
                                    }
                                    NoticeRule shownRule = reachedRule == null ? (NoticeRule) vj0.E(rules) : reachedRule;
                                    nextSlot = new NoticeSelection(entry, shownRule);
                                    break select;
                                }
                            }
                        }
                    }
                    if (!isDebug && (lastShownAt == null || time - lastShownAt >= Preferences.minIntervalMillis)) {
                        for (NoticeEntry entry : (List<NoticeEntry>) noticesList) {
                            String id = entry.id;
                            if (!shownAtById.containsKey(id) && !closedIds.contains(id) && !installedIds.contains(id)) {
                                NoticeRule reachedRule = null;
                                for (Object ruleObject : entry.items) {
                                    NoticeRule rule = (NoticeRule) ruleObject;
                                    int threshold = rule.threshold;
                                    if (threshold <= 0) {
                                        continue;
                                    }
                                    Integer count = (Integer) ruleCounts.get(rule.counterKey);
                                    if ((count != null ? count.intValue() : 0) >= threshold) {
                                        reachedRule = rule;
                                        break;
                                    }
                                }
                                if (reachedRule != null) {
                                    nextSlot = new NoticeSelection(entry, reachedRule);
                                    break select;
                                }
                            }
                        }
                    }
                }
                nextSlot = null;
            }
            composer.l0(nextSlot);
        }
        return (NoticeSelection) nextSlot;
    }

    public static final BoxHost outlinedStyleIcon() {
        BoxHost cached = outlinedStyle;
        if (cached != null) {
            return cached;
        }
        IconBuilder builder = new IconBuilder("Outlined.Style", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = 0; // PathFillType.NonZero
        long color = ConfigHolder.black;
        FillBrush fill = new FillBrush(color);
        ListBuilder path = new ListBuilder(2);
        path.moveTo(2.53f, 19.65f);
        path.lineToRelative(1.34f, 0.56f);
        path.verticalLineToRelative(-9.03f);
        path.lineToRelative(-2.43f, 5.86f);
        path.curveToRelative(-0.41f, 1.02f, 0.08f, 2.19f, 1.09f, 2.61f);
        ComposeShortcuts.appendLines(path, 22.03f, 15.95f, 17.07f, 3.98f);
        path.curveToRelative(-0.31f, -0.75f, -1.04f, -1.21f, -1.81f, -1.23f);
        path.curveToRelative(-0.26f, 0.0f, -0.53f, 0.04f, -0.79f, 0.15f);
        path.lineTo(7.1f, 5.95f);
        path.curveToRelative(-0.75f, 0.31f, -1.21f, 1.03f, -1.23f, 1.8f);
        path.curveToRelative(-0.01f, 0.27f, 0.04f, 0.54f, 0.15f, 0.8f);
        path.lineToRelative(4.96f, 11.97f);
        path.curveToRelative(0.31f, 0.76f, 1.05f, 1.22f, 1.83f, 1.23f);
        path.curveToRelative(0.26f, 0.0f, 0.52f, -0.05f, 0.77f, -0.15f);
        path.lineToRelative(7.36f, -3.05f);
        path.curveToRelative(1.02f, -0.42f, 1.51f, -1.59f, 1.09f, -2.6f);
        ComposeShortcuts.appendLines(path, 12.83f, 19.75f, 7.87f, 7.79f);
        path.lineToRelative(7.35f, -3.04f);
        path.horizontalLineToRelative(0.01f);
        path.lineToRelative(4.95f, 11.95f);
        path.lineToRelative(-7.35f, 3.05f);
        path.close();
        IconBuilder.addPath(builder, path.nodes, 0, fill, 14336);
        FillBrush dotFill = new FillBrush(color);
        ArrayList dotNodes = new ArrayList<>(32);
        dotNodes.add(new PathNode.MoveTo(11.0f, 9.0f));
        dotNodes.add(new PathNode.RelativeMoveTo(-1.0f, 0.0f));
        dotNodes.add(new PathNode.RelativeArcTo(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f));
        dotNodes.add(new PathNode.RelativeArcTo(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f));
        IconBuilder.addPath(builder, dotNodes, 0, dotFill, 14336);
        FillBrush baseFill = new FillBrush(color);
        ArrayList baseNodes = new ArrayList<>(32);
        baseNodes.add(new PathNode.MoveTo(5.88f, 19.75f));
        baseNodes.add(new PathNode.RelativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f));
        baseNodes.add(new PathNode.RelativeHorizontalTo(1.45f));
        baseNodes.add(new PathNode.RelativeLineTo(-3.45f, -8.34f));
        baseNodes.add(new PathNode.RelativeVerticalTo(6.34f));
        baseNodes.add(PathNode.Close.INSTANCE);
        IconBuilder.addPath(builder, baseNodes, 0, baseFill, 14336);
        return outlinedStyle = builder.build();
    }
}
