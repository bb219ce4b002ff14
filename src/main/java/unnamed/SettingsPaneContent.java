/*
 * Supplies three Compose bodies behind one three-argument function, and kind chooses which one
 * runs. Kind 0 arranges reader panes, an optional highlight sheet and a narrow-width overlay
 * according to the available width. Kind 1 shows a settings screen: a tab column beside the
 * selected page when the screen is wide, or else a tab list or a single page. Kind 2 builds a
 * ThemeState and hands the stored values to ContentRenderers.showPageLayout. Each branch first
 * folds its first argument into the change flags and calls skipToGroupEnd when the composer
 * declines to run. A branch that finishes returns ca7.a.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Alignment;
import com.bradania.mendeley.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsPaneContent implements TriFunction {
    /**
     * Set only by the constructors, to 0, 1 or 2; apply sends every value other than 0 and 1 to
     * its default branch.
     */
    public final int kind;
    /**
     * The eight object fields hold different types per kind. apply casts each one back to the type
     * its constructor took, so reading a field under another kind would throw ClassCastException.
     */
    public final Object navigator;
    public final Object settings;
    public final Object syncState;
    public final boolean compact;
    public final Object theme;
    public final Object onEvent;
    public final Object menu;
    public final Object callbacks;

    /**
     * Kind 0: each argument goes into the field of the same name.
     */
    public SettingsPaneContent(ThemeColumnController navigator, AnnotationController settings, ManuscriptState syncState, boolean compact, ThemeState theme, PageHost onEvent, LinkHandler menu, PageActions callbacks) {
        this.kind = 0;
        this.navigator = navigator;
        this.settings = settings;
        this.syncState = syncState;
        this.compact = compact;
        this.theme = theme;
        this.onEvent = onEvent;
        this.menu = menu;
        this.callbacks = callbacks;
    }

    /**
     * Kind 2: settings and theme must not be null, because the default branch calls getClass on
     * both before it builds the ThemeState.
     */
    public SettingsPaneContent(boolean compact, nv1 settings, nv1 theme, PageHost onEvent, LinkHandler menu, ThemeColumnController navigator, PageActions callbacks, ManuscriptState syncState) {
        this.kind = 2;
        this.compact = compact;
        this.settings = settings;
        this.theme = theme;
        this.onEvent = onEvent;
        this.menu = menu;
        this.navigator = navigator;
        this.callbacks = callbacks;
        this.syncState = syncState;
    }

    /**
     * Kind 1: syncState is the selected tab and menu holds the tabs to list, with each item cast
     * to SettingsTab. The Boolean value of settings chooses the narrow single page over the tab
     * list.
     */
    public SettingsPaneContent(nv1 navigator, MutableStateBox settings, SettingsTab syncState, AccountStore theme, DrawFunction onEvent, boolean compact, ArrayList menu, MutableStateBox callbacks) {
        this.kind = 1;
        this.navigator = navigator;
        this.settings = settings;
        this.syncState = syncState;
        this.theme = theme;
        this.onEvent = onEvent;
        this.compact = compact;
        this.menu = menu;
        this.callbacks = callbacks;
    }

    /** Three arguments: the layout scope, the composer and the change flags. */
    @Override
    public int getArity() {
        return 3;
    }

    @Override
    public final Object apply(Object scope, Object composerScope, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                ThemeColumnController navigator = (ThemeColumnController) this.navigator;
                AnnotationController settings = (AnnotationController) this.settings;
                ManuscriptState syncState = (ManuscriptState) this.syncState;
                boolean compact = this.compact;
                ThemeState theme = (ThemeState) this.theme;
                PageHost onEvent = (PageHost) this.onEvent;
                LinkHandler menu = (LinkHandler) this.menu;
                PageActions callbacks = (PageActions) this.callbacks;
                ConstrainedScope layout = (ConstrainedScope) scope;
                ComposeScope composer = (ComposeScope) composerScope;
                int changed = (Integer) changedFlags;
                Object emptyKey = Composers.EMPTY;
                AreaAlignment exporter = AreaAlignment.topEnd;
                layout.getClass();
                // When neither bit of mask 6 is set, the composer is asked whether layout changed,
                // and 4 is ORed in if it did or 2 if it did not. Example: flags 0 with an
                // unchanged layout become 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(layout) ? 4 : 2;
                }
                // The body runs only when shouldExecute allows it, given bit 1 and whether the
                // flags under mask 0x13 differ from 18; otherwise skipToGroupEnd leaves the group
                // as it was.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    boolean narrow;
                    // The layout is narrow below 640 dp of available width. At 600 only the main
                    // pane is laid out, while at 640 and above the side panes can join it.
                    if (DpLength.compare(layout.availableWidth(), 640.0F) < 0) {
                        narrow = true;
                    } else {
                        narrow = false;
                    }
                    float width = layout.availableWidth();
                    navigator.panelHeight = layout.availableWidth();
                    // The assignment inside the call stores !narrow in
                    // navigator.themeColumnEnabled and passes that same value to columnStateFor,
                    // so the controller's flag and the computed column state agree for this pass.
                    ColumnState columnState = ThemeColumnController.columnStateFor(settings, navigator.themeColumnEnabled = !narrow);
                    boolean showTheme = EqualityUtils.areEqual(columnState, ColumnState.Desktop.INSTANCE);
                    boolean showManuscript = EqualityUtils.areEqual(columnState, ColumnState.Assistant.INSTANCE);
                    // figureVisible is 1 only when the caches are enabled and the layout is either
                    // narrow or in a ColumnState.Value state. It drives both the wide figure pane
                    // and the narrow overlay.
                    int figureVisible = settings.caches.isEnabled() && (narrow || columnState instanceof ColumnState.Value) ? 1 : 0;
                    float gutter = LayoutMetrics.gutterWidth(width);
                    DocumentImporter importer = ManuscriptRegistry.importer;
                    // Without a registered importer, the branch calls ErrorLog.illegalState and
                    // returns null instead of ca7.a, and draws none of the panes.
                    if (importer == null) {
                        ErrorLog.illegalState("Manuscripts.init(context) has not run");
                        return null;
                    }
                    DocumentLoader document = (DocumentLoader) ((MutableState2) importer.state).getValue();
                    PaneOrderParser helper = PaneOrderParser.shared;
                    AppSettings appSettings = AppSettings.INSTANCE;
                    String stored = (String) AppSettings.readerSectionOrder.getValue();
                    helper.getClass();
                    // The pane order is the stored reader section order string parsed together
                    // with PaneOrderParser.defaults, and it is passed both to PaneArrangement and
                    // to PaneScaffold.show.
                    List list = helper.parse(stored, PaneOrderParser.defaults);
                    PaneSet panes = new PaneSet();
                    // MAIN is always present. When narrow it is the only pane, and the sidebar or
                    // figure shows in the overlay below instead.
                    panes.add(ReaderPane.MAIN);
                    if (!narrow) {
                        if (figureVisible != 0) {
                            panes.add(ReaderPane.FIGURE);
                        }
                        if (settings.isInkArmed()) {
                            panes.add(ReaderPane.SIDEBAR);
                        }
                        if (showTheme) {
                            panes.add(ReaderPane.THEME);
                        }
                        // The manuscript pane needs both the Assistant column state and a loaded
                        // document, so a null document leaves it out.
                        if (showManuscript && document != null) {
                            panes.add(ReaderPane.MANUSCRIPT);
                        }
                    }
                    PaneSet filteredPanes = CollectionFilters.filtered(panes);
                    ValueHolder2 holder = HolderFactory.rememberHolder(composer);
                    PaneArrangement reader = new PaneArrangement(list, filteredPanes, holder);
                    float maxHeight = layout.availableWidth();
                    float topPad = 0.0f;
                    Float sheetHeight;
                    // The sheet height is round(0.34 × width), raised to at least 260 and then
                    // capped at the smaller of 320 and half the width. Examples: 900 gives 306;
                    // 1200 gives 408, capped to 320; 400 gives 136, raised to 260, then capped to
                    // 200.
                    if (compact && !(maxHeight <= 0.0f)) {
                        sheetHeight = Float.valueOf(Math.min(Math.max(Math.round(0.34f * maxHeight), 260.0f), Math.min(320.0f, maxHeight / 2.0f)));
                    } else {
                        sheetHeight = null;
                    }
                    // There is no sheet when the highlight list is empty, even in compact mode.
                    if (sheetHeight == null || settings.getHighlightList().isEmpty()) {
                        sheetHeight = null;
                    }
                    ModifierBase baseModifier = ModifierBase.empty;
                    FillModifier padding = PaddingHelper.fill;
                    // The sheet height, or 0 without a sheet, is the fourth value passed to the
                    // padding call around the scaffold. The same remembered holder goes to the
                    // scaffold and to the PaneArrangement.
                    PaneScaffold.show(list, holder, uk9.padSides(padding, 0.0f, 0.0f, sheetHeight != null ? sheetHeight.floatValue() : topPad, 0.0f, 11), LambdaFactory.create(1192462545, new ReaderPaneContent(onEvent, menu, navigator, callbacks, syncState, filteredPanes, reader, gutter, document, settings), composer), composer, 3136);
                    // Each branch opens a group with its own key, and the shared endGroup below
                    // closes it, so the composer keeps the sheet and no-sheet shapes apart.
                    if (sheetHeight == null) {
                        composer.startGroup(1142583865);
                    } else {
                        composer.startGroup(1142583866);
                        float floatValue = sheetHeight.floatValue();
                        // The sheet is aligned to the layout's top end.
                        CoroutineOwner modifier = layout.align(baseModifier, exporter);
                        ArrayList instances = AnnotationController.instances;
                        HighlightSheet.show(floatValue, 8, composer, modifier, settings);
                    }
                    composer.endGroup(false);
                    // The overlay appears only on narrow widths when the sidebar is armed or
                    // figures are visible. It has a back handler, a scrim at 0.32 alpha of the
                    // style's overlay colour that runs the same action on click, and one side
                    // panel.
                    if (narrow && (settings.isInkArmed() || figureVisible != 0)) {
                        composer.startGroup(1142787691);
                        boolean changedSettings = composer.changedInstance(settings);
                        Object action = composer.rememberedValue();
                        // The PaneAction is remembered: it is rebuilt only when settings is a
                        // different instance or nothing has been stored yet (EMPTY); otherwise the
                        // stored one is reused across passes.
                        if (changedSettings || action == emptyKey) {
                            action = new PresenterAction(settings, 19);
                            composer.updateRememberedValue(action);
                        }
                        nv1 onClick = (nv1) action;
                        BackNavigation.handleBack(false, onClick, composer, 0, 1);
                        CoroutineOwner modifier = BackgroundModifiers.background(padding, ColorMath.withAlpha(0.32f, ((ek0) composer.consume(LocalStyle.key)).overlayColor), ShapePresets.rectangle);
                        Object stateRef = composer.rememberedValue();
                        // The click's interaction source is the remembered value, or one from
                        // c24.createStateRef when nothing is stored yet.
                        ScrimBox.draw(ClickModifiers.clickable(modifier, (MutableInteractionSource) (stateRef == emptyKey ? c24.createStateRef(composer) : stateRef), null, false, null, onClick, 28), composer, 0);
                        CoroutineOwner modifier1 = SizeModifiers.combine(SizeModifiers.combine(layout.align(baseModifier, exporter), SizeModifiers.fullHeight), SizeModifiers.wrapWidth);
                        DpLength capWidth = new DpLength(320.0f);
                        float availableValue = layout.availableWidth() - 56.0f;
                        DpLength availableWidth = new DpLength(availableValue);
                        // The panel width is the smaller of 320 and the available width minus 56.
                        // Examples: a width of 360 gives 304, and 500 gives 320.
                        float bodyWidth = (capWidth.compareTo(availableWidth) > 0 ? availableWidth : capWidth).value;
                        // An armed sidebar is shown in place of the figure panel, even when
                        // figures are visible.
                        if (settings.isInkArmed()) {
                            composer.startGroup(1144013245);
                            boolean changedSettings2 = composer.changedInstance(settings);
                            Object action2 = composer.rememberedValue();
                            if (changedSettings2 || action2 == emptyKey) {
                                action2 = new PresenterAction(settings, 20);
                                composer.updateRememberedValue(action2);
                            }
                            nv1 onClick2 = (nv1) action2;
                            ArrayList instances = AnnotationController.instances;
                            SidebarPanel.show(settings, modifier1, bodyWidth, onClick2, composer, 8, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1144248938);
                            ArrayList instances = AnnotationController.instances;
                            FigurePanel.show(bodyWidth, 8, composer, modifier1, settings);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1144354121);
                        composer.endGroup(false);
                    }
                    // These three calls run in both narrow and wide layouts, after the panes and
                    // the overlay.
                    ThemeOverlay.show(theme, composer, 0);
                    ContentRenderers.showActionButtons(navigator, composer, 8);
                    ContentRenderers.showManuscript(syncState, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return ca7.a;
            }
            case 1: {
                NodeSetter small1 = DocumentHelper.SMALL_ONE;
                NodeSetter small4 = DocumentHelper.SMALL_FOUR;
                NodeSetter small2 = DocumentHelper.SMALL_TWO;
                NodeSetter small3 = DocumentHelper.SMALL_THREE;
                ModifierBase baseModifier = ModifierBase.empty;
                nv1 navigator = (nv1) this.navigator;
                MutableStateBox settings = (MutableStateBox) this.settings;
                SettingsTab syncState = (SettingsTab) this.syncState;
                AccountStore theme = (AccountStore) this.theme;
                DrawFunction onEvent = (DrawFunction) this.onEvent;
                boolean compact = this.compact;
                ArrayList menu = (ArrayList) this.menu;
                MutableStateBox callbacks = (MutableStateBox) this.callbacks;
                ConstrainedScope layout = (ConstrainedScope) scope;
                ComposeScope composer = (ComposeScope) composerScope;
                int changed = (Integer) changedFlags;
                HorizontalAlign exportStyle = Alignments.columnHorizontal;
                VerticalArrangement clip = Arrangements.columnTop;
                NodeFactory setter = NodeFactories.layoutNode;
                Object emptyKey = Composers.EMPTY;
                layout.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(layout) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // At 600 dp or more the screen is a row with a tab column and the selected
                    // page side by side. Below that, the Boolean in settings chooses between the
                    // selected page alone and the full tab list.
                    if (DpLength.compare(layout.availableWidth(), 600.0f) >= 0) {
                        composer.startGroup(-215401879);
                        boolean changedRef = composer.changed(navigator);
                        Object ref = composer.rememberedValue();
                        if (changedRef || ref == emptyKey) {
                            ref = new TaggedAction(17, navigator);
                            composer.updateRememberedValue(ref);
                        }
                        BackNavigation.handleBack(false, (nv1) ref, composer, 0, 1);
                        // The tab column width is 28% of the available width, clamped to 200..260.
                        // Examples: 600 gives 168, raised to 200; 800 gives 224; 1000 gives 280,
                        // lowered to 260.
                        float widthValue = layout.availableWidth() * 0.28f;
                        DpLength width = new DpLength(widthValue);
                        DpLength minWidth = new DpLength(200.0f);
                        DpLength maxWidth = new DpLength(260.0f);
                        if (minWidth.compareTo(maxWidth) > 0) {
                            ErrorLog.rangeError("Cannot coerce value to an empty range: maximum ", maxWidth, " is less than minimum ", minWidth, '.');
                            return null;
                        }
                        if (width.compareTo(minWidth) < 0) {
                            width = minWidth;
                        } else if (width.compareTo(maxWidth) > 0) {
                            width = maxWidth;
                        }
                        float clampedWidth = width.value;
                        FillModifier padding = PaddingHelper.fill;
                        // The outer row is measured with the rowStart arrangement and top
                        // alignment.
                        RowPolicy sizing = RowLayouts.measurePolicy(Arrangements.rowStart, Alignment.Companion.getTop(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        LocalMap localMap = composer.currentLocalMap();
                        CoroutineOwner modifier = ModifierMaterializer.materialize(composer, padding);
                        UiNode.companion.getClass();
                        // Each layout node follows the same steps: start a reusable node, create
                        // it while inserting or reuse the existing one, then set the measure
                        // policy, local map, key hash and modifier through the NodeSetter
                        // constants. A later endGroup(true) closes it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(setter);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(small3, composer, sizing);
                        NodeUpdater.set(small2, composer, localMap);
                        c24.applyKeyHash(hashCode, composer, small4, composer);
                        NodeUpdater.set(small1, composer, modifier);
                        // The tab column takes the clamped width, then the fill modifier, and
                        // scrolls vertically.
                        CoroutineOwner modifier1 = ScrollModifiers.verticalScroll(PaddingHelper.withWidth(baseModifier, clampedWidth).then(padding), ScrollModifiers.rememberScroll(composer), true);
                        ColumnPolicy measure = ColumnLayouts.measurePolicy(clip, exportStyle, composer, 0);
                        int hashCode1 = Long.hashCode(composer.getCompoundKeyHash());
                        LocalMap localMap1 = composer.currentLocalMap();
                        CoroutineOwner modifier2 = ModifierMaterializer.materialize(composer, modifier1);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(setter);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(small3, composer, measure);
                        NodeUpdater.set(small2, composer, localMap1);
                        c24.applyKeyHash(hashCode1, composer, small4, composer);
                        NodeUpdater.set(small1, composer, modifier2);
                        SettingsWidgets.header(StringResolver.get(R.string.settings_title, composer), navigator, composer, 0);
                        CoroutineOwner modifier3 = uk9.padAxes(baseModifier, 10.0f, 8.0f);
                        ColumnPolicy measure1 = ColumnLayouts.measurePolicy(clip, exportStyle, composer, 0);
                        int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
                        LocalMap localMap2 = composer.currentLocalMap();
                        CoroutineOwner modifier4 = ModifierMaterializer.materialize(composer, modifier3);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(setter);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(small3, composer, measure1);
                        NodeUpdater.set(small2, composer, localMap2);
                        c24.applyKeyHash(hashCode2, composer, small4, composer);
                        NodeUpdater.set(small1, composer, modifier4);
                        composer.startGroup(-10581676);
                        // A tab counts as selected only when it is the same instance as syncState.
                        int size = menu.size();
                        int i = 0;
                        while (i < size) {
                            Object item = menu.get(i);
                            i++;
                            SettingsTab tab = (SettingsTab) item;
                            boolean selected = tab == syncState;
                            // The non-short-circuit | makes every changed call run on each pass,
                            // because each call reads and stores a slot in the composer.
                            // TabSelectAction is rebuilt when callbacks or the tab's ordinal has
                            // changed.
                            boolean changed2 = composer.changed(callbacks) | composer.changedInt(tab.ordinal());
                            Object lambda = composer.rememberedValue();
                            if (changed2 || lambda == emptyKey) {
                                lambda = new TabSelectAction(tab, callbacks, 12);
                                composer.updateRememberedValue(lambda);
                            }
                            SettingsWidgets.tabItem(tab, selected, false, (nv1) lambda, composer, 384);
                        }
                        // These calls close, in order, the tab loop group, the padded inner column
                        // and the scrolling tab column; after the page, the row and then the
                        // wide-branch group are closed.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(true);
                        Dividers.vertical(null, 0.0f, 0L, composer, 0);
                        // The page takes the remaining width with weight 1 plus fill, and in this
                        // wide layout it gets no clear action.
                        CoroutineOwner weight = new WeightModifier(1.0f, true).then(PaddingHelper.fill);
                        ConcurrentHashMap locks = AccountStore.tokenLocks;
                        SettingsWidgets.settingsPage(syncState, theme, onEvent, null, weight, compact, composer, 3136);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else if (((Boolean) settings.getValue()).booleanValue()) {
                        composer.startGroup(-214117270);
                        boolean changedSettings = composer.changed(settings);
                        Object action = composer.rememberedValue();
                        if (changedSettings || action == emptyKey) {
                            action = new PageAction(settings, 28);
                            composer.updateRememberedValue(action);
                        }
                        BackNavigation.handleBack(false, (nv1) action, composer, 0, 1);
                        boolean changedSettings2 = composer.changed(settings);
                        Object onClear = composer.rememberedValue();
                        if (changedSettings2 || onClear == emptyKey) {
                            onClear = new PageAction(settings, 29);
                            composer.updateRememberedValue(onClear);
                        }
                        nv1 onClear2 = (nv1) onClear;
                        FillModifier padding2 = PaddingHelper.fill;
                        ConcurrentHashMap locks = AccountStore.tokenLocks;
                        SettingsWidgets.settingsPage(syncState, theme, onEvent, onClear2, padding2, compact, composer, 24640);
                        composer.endGroup(false);
                    } else {
                        // Narrow with the box false: a header and every tab, with none marked
                        // selected.
                        composer.startGroup(-213787864);
                        boolean changedRef2 = composer.changed(navigator);
                        Object ref2 = composer.rememberedValue();
                        if (changedRef2 || ref2 == emptyKey) {
                            ref2 = new TaggedAction(18, navigator);
                            composer.updateRememberedValue(ref2);
                        }
                        BackNavigation.handleBack(false, (nv1) ref2, composer, 0, 1);
                        CoroutineOwner modifier5 = ScrollModifiers.verticalScroll(PaddingHelper.fill, ScrollModifiers.rememberScroll(composer), true);
                        ColumnPolicy measure2 = ColumnLayouts.measurePolicy(clip, exportStyle, composer, 0);
                        int hashCode3 = Long.hashCode(composer.getCompoundKeyHash());
                        LocalMap localMap3 = composer.currentLocalMap();
                        CoroutineOwner modifier6 = ModifierMaterializer.materialize(composer, modifier5);
                        UiNode.companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(setter);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(small3, composer, measure2);
                        NodeUpdater.set(small2, composer, localMap3);
                        c24.applyKeyHash(hashCode3, composer, small4, composer);
                        NodeUpdater.set(small1, composer, modifier6);
                        SettingsWidgets.header(StringResolver.get(R.string.settings_title, composer), navigator, composer, 0);
                        CoroutineOwner modifier7 = uk9.padAxes(baseModifier, 10.0f, 8.0f);
                        ColumnPolicy measure3 = ColumnLayouts.measurePolicy(clip, exportStyle, composer, 0);
                        int hashCode4 = Long.hashCode(composer.getCompoundKeyHash());
                        LocalMap localMap4 = composer.currentLocalMap();
                        CoroutineOwner modifier8 = ModifierMaterializer.materialize(composer, modifier7);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(setter);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(small3, composer, measure3);
                        NodeUpdater.set(small2, composer, localMap4);
                        c24.applyKeyHash(hashCode4, composer, small4, composer);
                        NodeUpdater.set(small1, composer, modifier8);
                        composer.startGroup(1912278118);
                        int size = menu.size();
                        int i = 0;
                        while (i < size) {
                            Object item = menu.get(i);
                            i++;
                            SettingsTab tab = (SettingsTab) item;
                            // settings is compared too, because each TabOpenAction also holds it.
                            boolean changed2 = composer.changed(callbacks) | composer.changedInt(tab.ordinal()) | composer.changed(settings);
                            Object lambda = composer.rememberedValue();
                            if (changed2 || lambda == emptyKey) {
                                lambda = new TabOpenAction(tab, callbacks, settings, 26);
                                composer.updateRememberedValue(lambda);
                            }
                            SettingsWidgets.tabItem(tab, false, true, (nv1) lambda, composer, 432);
                        }
                        // Closes, in this order, the tab loop group, the padded column, the
                        // scrolling column and the branch group.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return ca7.a;
            }
            default: {
                boolean compact = this.compact;
                nv1 settings = (nv1) this.settings;
                nv1 theme = (nv1) this.theme;
                PageHost onEvent = (PageHost) this.onEvent;
                LinkHandler menu = (LinkHandler) this.menu;
                ThemeColumnController navigator = (ThemeColumnController) this.navigator;
                PageActions callbacks = (PageActions) this.callbacks;
                ManuscriptState syncState = (ManuscriptState) this.syncState;
                CoroutineOwner modifier = (CoroutineOwner) scope;
                ComposeScope composer = (ComposeScope) composerScope;
                int changed = (Integer) changedFlags;
                // The modifier here and, below, the resolved title, settings and theme each throw
                // NullPointerException when null.
                modifier.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    String title = StringResolver.get(R.string.reader_pane_body, composer);
                    title.getClass();
                    settings.getClass();
                    theme.getClass();
                    // The ThemeState carries the title in lock, compact in running, settings in
                    // queue and theme in target.
                    ThemeState importer = new ThemeState();
                    importer.lock = title;
                    importer.running = compact;
                    importer.queue = settings;
                    importer.target = theme;
                    // This call's change flags are shifted left six bits, masked with 0x380 and
                    // ORed with a fixed value before they are passed on.
                    ContentRenderers.showPageLayout(onEvent, menu, modifier, navigator, callbacks, syncState, importer, composer, changed << 6 & 0x380 | 0x49008, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return ca7.a;
            }
        }
    }
}
