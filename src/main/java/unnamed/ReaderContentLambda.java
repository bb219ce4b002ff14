/*
 * Holds eight captured objects plus a selector, and its method b renders one of three Compose
 * bodies from them: the full reader screen when the selector is 0, a self-sizing ink canvas when
 * it is 1, and a context-menu item list for any other value. Each body casts the eight fields to
 * its own types, so the objects given to the constructor must match the selector chosen. Every
 * body runs only when composer.R returns true and otherwise calls composer.U. Throughout,
 * callbacks and effects are cached: the value from composer.O() is reused unless a change check
 * reports true or it equals no0.a, in which case a new object is built and handed to composer.l0.
 * All three paths return ca7.a.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.bradania.mendeley.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The field content picks which body b runs. The other eight fields take a different meaning in
 * each case, so one instance serves three unrelated call sites.
 */
public final class ReaderContentLambda implements ew1 {
    /**
     * Set from the last constructor argument. 0 selects the reader screen, 1 the ink canvas, and
     * any other value the menu.
     */
    public final int content;
    /**
     * Typed as Object because each case casts these slots differently. For example, content0 is a
     * ReaderLayoutState in case 0, an h11 in case 1 and a String in the default case. A mismatched
     * cast fails with ClassCastException when b runs.
     */
    public final Object content0;
    public final Object content1;
    public final Object content2;
    public final Object content3;
    public final Object content4;
    public final Object content5;
    public final Object content6;
    public final Object content7;

    /**
     * The selector comes last (content8), after the eight captured objects in slot order.
     */
    public ReaderContentLambda(Object content0, Object content1, Object content2, Object content3, Object content4, Object content5, Object content6, Object content7, int content8) {
        this.content = content8;
        this.content0 = content0;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
        this.content6 = content6;
        this.content7 = content7;
    }

    /**
     * Builds the whole reader screen inside an h20 scope. It first derives layout flags from the
     * scope's size values and the reader state. It then registers cached effects for chrome
     * toggling, selection, layout mode, page keys, viewport sync and layout direction. After that
     * it composes the gesture layer, side panels, toolbar, rail, page card and pages, then the
     * dialogs and overlays, and finally either the error text or one of two bottom bars. Each
     * conditional block is bracketed by composer.b0 and a closing composer.p(false) or
     * composer.s().
     */
    private final Object renderReader(Object receiver, Object composerArg, Object changedArg) {
        // These four vn0 values are read once here and passed, in this order, to if9.j when either
        // bottom-bar node is emitted near the end of the method.
        vn0 setModifier = em3.m;
        vn0 setCompositeKeyHash = em3.p;
        vn0 setLocalMap = em3.n;
        vn0 setMeasurePolicy = em3.o;
        // The eight fields are cast by slot. sidePanel (content2) and annotations (content3) may
        // be null, and later branches check for that.
        ReaderLayoutState layoutState = (ReaderLayoutState) this.content0;
        ReaderViewModel reader = (ReaderViewModel) this.content1;
        SidePanelContent sidePanel = (SidePanelContent) this.content2;
        AnnotationLayer annotations = (AnnotationLayer) this.content3;
        AnnotationCallbacks annotationCallbacks = (AnnotationCallbacks) this.content4;
        ReaderNavigator navigator = (ReaderNavigator) this.content5;
        DocumentSyncState syncStatus = (DocumentSyncState) this.content6;
        ToolbarActions toolbarActions = (ToolbarActions) this.content7;
        h20 scope = (h20) receiver;
        cx1 composer = (cx1) composerArg;
        int changed = (Integer) changedArg;
        jz centerHorizontally = xg8.w;
        lz centerAlignment = xg8.n;
        lz bottomAlignment = xg8.q;
        lz leadingAlignment = xg8.j;
        lz trailingAlignment = xg8.l;
        // flags keeps the caller's bits unchanged when those bits are already set. Otherwise it
        // adds a bit chosen by composer.f(scope). The masked result is later passed on to
        // SidePanels and ReaderPages.
        int flags = (changed & 6) == 0 ? changed | (composer.f(scope) ? 4 : 2) : changed;
        if (composer.R(flags & 1, (flags & 0x13) != 18)) {
            // compactWidth depends on width alone, while smallWindow below also considers height,
            // so a wide but short window can be small without being compact.
            boolean compactWidth = d81.b(scope.c(), 640.0F) < 0;
            float width = scope.c();
            float height = scope.b();
            // Both dimensions must be positive before the size thresholds apply, so an unmeasured
            // 0×0 scope is never treated as small. For example, 600×800 is small because the width
            // is under 640, 800×500 is small because the height is under 520, and 800×600 is not
            // small.
            boolean smallWindow = !(width <= 0.0F) && !(height <= 0.0F) && (width < 640.0F || height < 520.0F);
            Boolean toolbarPreference;
            // Small and regular windows keep separate toolbar preferences, so changing one does
            // not affect the other.
            if (smallWindow) {
                toolbarPreference = (Boolean) ReaderPreferences.compactToolbarPref.getValue();
            } else {
                toolbarPreference = (Boolean) ReaderPreferences.regularToolbarPref.getValue();
            }
            // With no stored preference, the toolbar defaults to hidden in small windows and shown
            // otherwise.
            boolean showToolbar = toolbarPreference != null ? toolbarPreference.booleanValue() : !smallWindow;
            float sidePadding = xy9.b(scope.c() * 0.0F, 10.0F, 10.0F);
            float maxWidth = scope.c();
            vc6 keyboardState = KeyboardVisibility.rememberIsVisible(composer);
            // immersive comes from layoutState, while loading and search come from the reader.
            // Together with keyboard visibility they feed hideChrome, which later gates many
            // blocks.
            boolean immersive = (Boolean) layoutState.immersiveState.getValue();
            boolean loading = reader.isLoading();
            qg4 errorState = reader.errorState;
            ng4 loadedPages = reader.loadedPagesState;
            AnchorRegistry anchors = reader.anchors;
            SearchPanelState searchPanel = reader.searchPanel;
            boolean searchOpen = searchPanel.isOpen();
            boolean busy = loading || searchOpen;
            boolean keyboardVisible = (Boolean) keyboardState.getValue();
            // In immersive mode the chrome hides unless loading, searching or typing.
            boolean hideChrome = immersive && !busy && !keyboardVisible;
            boolean showBottomBar;
            // When the chrome is not hidden, a stored bottom-bar preference wins. Without one, the
            // bar shows on non-compact widths, or on compact widths when
            // ReaderPreferences.isBottomBarForced() is true.
            if (!hideChrome) {
                Boolean bottomBarPreference = (Boolean) layoutState.bottomBarState.getValue();
                showBottomBar = bottomBarPreference != null ? bottomBarPreference.booleanValue() : !compactWidth || ReaderPreferences.isBottomBarForced();
            } else {
                // Hidden chrome always hides the bottom bar, whatever the preference.
                showBottomBar = false;
            }
            ArrayList pageKeys = layoutState.pageKeys();
            // The keyboard, large-screen and hideChrome values are wrapped with jw7.e and handed
            // to ChromeToggleLambda as po3 holders, not as plain values.
            po3 keyboardVisibleState = jw7.e((Boolean) keyboardState.getValue(), composer);
            boolean largeScreen = WindowClass.isLargeScreen(composer);
            po3 largeScreenState = jw7.e(largeScreen, composer);
            po3 hideChromeState = jw7.e(hideChrome, composer);
            // The checks are joined with | rather than ||, so every composer.f and composer.h call
            // runs on every pass. The sequence of composer calls therefore stays the same whatever
            // the earlier results. The other change checks in this method follow the same rule.
            boolean chromeToggleChanged = composer.f(largeScreenState) | composer.f(hideChromeState) | composer.f(keyboardVisibleState) | composer.h(layoutState);
            Object chromeToggleCached = composer.O();
            Object empty = no0.a;
            if (chromeToggleChanged || chromeToggleCached == empty) {
                // The selector argument 13 picks the ChromeToggleLambda variant. The result is
                // cached and shared by the selection and page-key effects below.
                chromeToggleCached = new ChromeToggleLambda(13, largeScreenState, layoutState, hideChromeState, keyboardVisibleState);
                composer.l0(chromeToggleCached);
            }
            dw1 chromeToggle = (dw1) chromeToggleCached;
            // A selection counts as present when there is either a text selection or a selected
            // id.
            boolean hasSelection = reader.getSelection() != null || reader.getSelectedId() != null;
            boolean selectionEffectChanged = composer.g(hasSelection) | composer.f(chromeToggle) | composer.h(reader);
            Object selectionEffect = composer.O();
            if (selectionEffectChanged || selectionEffect == empty) {
                selectionEffect = new SelectionEffect(hasSelection, chromeToggle, reader, null, 2);
                composer.l0(selectionEffect);
            }
            // The effect is passed to ax8.g together with hasSelection and largeScreen as its two
            // keys.
            ax8.g(hasSelection, largeScreen, (dw1) selectionEffect, composer);
            boolean layoutModeChanged = composer.g(largeScreen) | composer.h(layoutState);
            Object layoutModeEffect = composer.O();
            if (layoutModeChanged || layoutModeEffect == empty) {
                layoutModeEffect = new LayoutModeEffect(largeScreen, layoutState, null);
                composer.l0(layoutModeEffect);
            }
            ax8.f((dw1) layoutModeEffect, composer, largeScreen);
            // compactWidth is a key here, so crossing the width threshold rebuilds PageKeysEffect
            // even when pageKeys is unchanged.
            boolean pageKeysChanged = composer.h(pageKeys) | composer.f(chromeToggle) | composer.f(keyboardVisibleState) | composer.h(layoutState) | composer.g(compactWidth);
            Object pageKeysEffect = composer.O();
            if (pageKeysChanged || pageKeysEffect == empty) {
                pageKeysEffect = new PageKeysEffect(pageKeys, chromeToggle, layoutState, compactWidth, keyboardVisibleState, null);
                composer.l0(pageKeysEffect);
            }
            ax8.g(pageKeys, compactWidth, (dw1) pageKeysEffect, composer);
            po3 viewportState = ViewportState.remember(composer);
            Object lastViewportCached = composer.O();
            // lastViewport is created once, starting from jw7.d(null), and has no change keys. It
            // persists across passes and is written by the StateSetterLambda attached below.
            if (lastViewportCached == empty) {
                lastViewportCached = jw7.d(null);
                composer.l0(lastViewportCached);
            }
            po3 lastViewport = (po3) lastViewportCached;
            qb1 localDensity = hp0.h;
            // The 160 value is converted through density.v0, and the result is a key for
            // ViewportSyncEffect. A density change therefore rebuilds the effect.
            int thresholdPx = ((h11) composer.j(localDensity)).v0(160.0F);
            ViewportInfo viewport = (ViewportInfo) viewportState.getValue();
            Object lastViewportValue = lastViewport.getValue();
            boolean viewportSyncChanged = composer.h(layoutState) | composer.f(viewportState) | composer.d(thresholdPx);
            Object viewportSync = composer.O();
            if (viewportSyncChanged || viewportSync == empty) {
                viewportSync = new ViewportSyncEffect(layoutState, lastViewport, thresholdPx, viewportState, null);
                composer.l0(viewportSync);
            }
            // ax8.h receives layoutState, the current viewport and the last stored viewport as its
            // keys.
            ax8.h(layoutState, viewport, lastViewportValue, (dw1) viewportSync, composer);
            // composer.Y, keyed on layoutState, and the composer.p(false) after ax8.a bracket the
            // gesture layer and the dispose handler.
            composer.Y(1914082027, layoutState);
            yn1 fillMaxSize = k76.c;
            Object storeViewport = composer.O();
            if (storeViewport == empty) {
                // Built once with selector 29 and no keys. It captures lastViewport so that tj9.c
                // on the full-size modifier can store a value into it.
                storeViewport = new StateSetterLambda(lastViewport, 29);
                composer.l0(storeViewport);
            }
            xk3 gestureModifier = tj9.c(fillMaxSize, (pv1) storeViewport);
            boolean gestureChanged = composer.h(layoutState);
            Object gestureHandler = composer.O();
            if (gestureChanged || gestureHandler == empty) {
                // The selectors 1 and 2 choose different ReaderActionLambda behaviours for the
                // gesture layer and for ax8.a. Both are rebuilt only when layoutState changes.
                gestureHandler = new ReaderActionLambda(layoutState, 1);
                composer.l0(gestureHandler);
            }
            GestureLayer.layer((pv1) gestureHandler, gestureModifier, null, composer, 48);
            boolean disposeChanged = composer.h(layoutState);
            Object disposeHandler = composer.O();
            if (disposeChanged || disposeHandler == empty) {
                disposeHandler = new ReaderActionLambda(layoutState, 2);
                composer.l0(disposeHandler);
            }
            ax8.a(layoutState, (pv1) disposeHandler, composer);
            composer.p(false);
            // rtl is true only for oo2.Rtl. LayoutDirectionLambda is rebuilt whenever that flag or
            // layoutState changes.
            boolean rtl = composer.j(hp0.n) == oo2.Rtl;
            boolean directionChanged = composer.h(layoutState) | composer.g(rtl);
            Object directionUpdate = composer.O();
            if (directionChanged || directionUpdate == empty) {
                directionUpdate = new LayoutDirectionLambda(layoutState, rtl);
                composer.l0(directionUpdate);
            }
            ax8.j((nv1) directionUpdate, composer);
            // The default side panel is composed only when no custom panel was supplied. Its
            // visibility argument is the opposite of hideChrome.
            if (sidePanel == null) {
                composer.b0(1914129114);
                // Each branch in this method opens with composer.b0 and its own constant and then
                // closes, even when it renders nothing, so both branches issue matching calls.
                SidePanels.defaultPanel(scope, layoutState, !hideChrome, composer, flags & 0xe | 0x40);
            } else {
                composer.b0(-791488675);
            }
            composer.p(false);
            Boolean mirroredPreference = (Boolean) ReaderPreferences.mirroredLayoutPref.getValue();
            // Unboxing here throws NullPointerException if the mirrored-layout preference holds
            // null.
            boolean mirrored = mirroredPreference;
            ToolbarLayer.toolbar(layoutState, showToolbar, mirrored, scope.c(), scope.b(), !hideChrome, composer, 8);
            float currentWidth = scope.c();
            // panelWidth is 34% of the width, raised to at least 260 and capped at the smaller of
            // 320 and half the width. For example, 1000 gives round(340)=340, capped to 320. A
            // width of 600 gives 204, raised to 260, and the cap min(320, 300)=300 leaves 260.
            // Small screens and unmeasured widths give null.
            Float panelWidth = largeScreen && !(currentWidth <= 0.0F)
                    ? Float.valueOf(Math.min(Math.max(Math.round(0.34F * currentWidth), 260.0F), Math.min(320.0F, currentWidth / 2.0F)))
                    : null;
            boolean noPinned = reader.getPinnedIds().isEmpty();
            // The indicator is shown only without a custom side panel, and it hides when a
            // large-screen panel width exists while pinned ids are present.
            PageIndicator.indicator(layoutState, sidePanel == null && !(panelWidth != null && !noPinned), composer, 8);
            // Mirroring swaps the sides: the toolbar, rail and page-count card take one side and
            // the page card takes the other.
            lz toolbarAlignment = mirrored ? trailingAlignment : leadingAlignment;
            lz panelAlignment = mirrored ? leadingAlignment : trailingAlignment;
            uk3 baseModifier = uk3.a;
            if (annotations != null) {
                composer.b0(-790346263);
                // Both annotation layers share one modifier with 166 of bottom padding and are
                // placed at two alignments, xg8.m and xg8.o.
                xk3 annotationModifier = uk9.l(k76.c(baseModifier, 1.0F), 0.0F, 0.0F, 0.0F, 166.0F, 7);
                AnnotationViews.layer(scope.a(annotationModifier, xg8.m), layoutState, annotations, annotationCallbacks, composer, 4160);
                AnnotationViews.layer(scope.a(annotationModifier, xg8.o), layoutState, annotations, annotationCallbacks, composer, 4160);
                composer.p(false);
            } else {
                composer.b0(-789681251);
                composer.p(false);
            }
            // noOverlay is true only when nothing is selected, no export, print or handwriting
            // sync or pending handwriting is active, and the chrome is visible. It gates the
            // page-count card, the rail and the page card.
            boolean noOverlay = reader.getSelection() == null && reader.getSelectedId() == null && !reader.isExporting()
                    && !reader.isPrinting() && !reader.isSyncingHandwriting() && !reader.hasPendingHandwriting() && !hideChrome;
            ac7 safeInsets = dq9.b;
            // The page-count card needs at least one loaded page.
            if (noOverlay && loadedPages.g() > 0) {
                composer.b0(-789194799);
                ReaderPanels.card(uk9.l(dq9.f(scope.a(baseModifier, toolbarAlignment), safeInsets), 10.0F, 10.0F, 10.0F, 0.0F, 8), do5.a,
                        s1a.f(-97394013, new PageCountContent(reader, showToolbar, smallWindow, mirrored), composer), composer, 384, 0);
                composer.p(false);
            } else {
                composer.b0(-787522659);
                composer.p(false);
            }
            // The quick-action rail also requires the toolbar to be shown.
            boolean showRail = noOverlay && loadedPages.g() > 0 && showToolbar;
            if (showRail) {
                composer.b0(-787393544);
                int actionCount = QuickActions.forReader(reader).size();
                float railHeight = scope.b();
                h11 density = (h11) composer.j(localDensity);
                composer.b0(-1091939267);
                // Each inset is read through density.S inside its own b0/p(false) pair.
                float topInset = density.S(wl9.b(composer).f.e().b);
                composer.p(false);
                composer.b0(-1091936732);
                float bottomInset = density.S(wl9.b(composer).e.e().d);
                composer.p(false);
                // The rail runs from 66 below the top inset to 76 above the bottom inset. railEnd
                // is never below railTop, so the span is never negative.
                float railTop = topInset + 66.0F;
                float railBottom = railHeight - bottomInset - 76.0F;
                float railEnd = Math.max(railTop, railBottom);
                int maxActions;
                // An unmeasured height allows 6 actions. Otherwise, for example, height 800 with
                // insets of 24 gives railTop 90, railBottom 700 and a span of 610. That yields
                // floor((610−12)/48)=12, minus 1 gives 11, and the result is clamped at 0.
                if (railHeight <= 0.0F) {
                    maxActions = 6;
                } else {
                    // Each action takes 48dp; one slot stays reserved.
                    maxActions = Math.max(0, (int) Math.floor((railEnd - railTop - 12.0F + 0.0F) / 48.0F) - 1);
                }
                // slots counts the shown actions plus one extra slot for the rail's total height.
                int shownActions = Math.min(actionCount, maxActions);
                int slots = shownActions + 1;
                // Small windows pin the rail at railTop. Otherwise it is centred in the span. For
                // example, with a span of 610 and 4 shown actions, slots is 5 and the rail height
                // is 5·48+12=252, giving an offset of (610−252)/2+90=269.
                xk3 railOffset = uk9.l(baseModifier, 0.0F,
                        smallWindow ? railTop
                        : Math.max(0.0F, (railEnd - railTop - (slots <= 0 ? 0.0F : shownActions * 0.0F + (slots * 48.0F + 12.0F))) / 2.0F) + railTop,
                        0.0F, 0.0F, 13);
                xk3 railModifier = uk9.j(scope.a(baseModifier, toolbarAlignment), sidePadding, 0.0F, 2).d(railOffset);
                // QuickActionsContent receives maxActions, the capacity, rather than shownActions.
                um0 railContent = s1a.f(-1070321307, new QuickActionsContent(reader, maxActions, 3, (byte) 0), composer);
                FeatureGate.gated(Feature.READER_BASICS, railModifier, false, railContent, composer, 3078, 4);
                composer.p(false);
            } else {
                composer.b0(-786742947);
                composer.p(false);
            }
            float toolbarInset;
            if (!showRail) {
                composer.b0(-786597063);
                composer.p(false);
                toolbarInset = 0.0F;
            } else {
                composer.b0(1914288882);
                // The toolbar inset is zero without the rail. With the rail, it is density.g0 of
                // 60 plus the side padding.
                toolbarInset = ((h11) composer.j(localDensity)).g0(60.0F + sidePadding);
                composer.p(false);
            }
            boolean insetChanged = composer.h(layoutState) | composer.g(mirrored) | composer.c(toolbarInset);
            Object insetEffect = composer.O();
            if (insetChanged || insetEffect == empty) {
                insetEffect = new ToolbarInsetEffect(layoutState, mirrored, toolbarInset, null);
                composer.l0(insetEffect);
            }
            // The effect's keys are toolbarInset and the raw mirroredPreference Boolean, while its
            // cache check uses the unboxed mirrored value.
            ax8.g(toolbarInset, mirroredPreference, (dw1) insetEffect, composer);
            ReaderChrome.topBar(layoutState, compactWidth, composer, 8);
            SidePanels.dialogs(layoutState, composer, 8);
            // pageScroll is created on every pass, whether or not the page card below is composed,
            // and is passed into ReaderPageContent.
            PageScrollState pageScroll = ScrollStates.remember(layoutState, reader, compactWidth, composer);
            // The page card needs noOverlay and a closed search panel, plus either loaded pages or
            // an error message, so an error still shows the card with zero pages.
            if (noOverlay && !searchPanel.isOpen() && (loadedPages.g() > 0 || (String) errorState.getValue() != null)) {
                composer.b0(-785412799);
                xk3 pagesModifier = uk9.l(dq9.f(scope.a(baseModifier, panelAlignment), safeInsets), 10.0F, 10.0F, 10.0F, 0.0F, 8);
                ReaderPageContent pageContent = new ReaderPageContent(scope, reader, annotations, navigator, layoutState, syncStatus, compactWidth,
                        toolbarActions, pageScroll, maxWidth, sidePanel);
                ReaderPanels.card(pagesModifier, do5.a, s1a.f(-797460383, pageContent, composer), composer, 384, 0);
                composer.p(false);
            } else {
                composer.b0(-777021347);
                composer.p(false);
            }
            boolean coordinatesChanged = composer.f(layoutState);
            Object coordinatesCached = composer.O();
            // One CoordinatesHolder is kept per layoutState. The same instance goes into
            // CoordinatesLambda on contentModifier and into ReaderPages, so both work on one
            // shared holder.
            if (coordinatesChanged || coordinatesCached == empty) {
                coordinatesCached = new CoordinatesHolder();
                composer.l0(coordinatesCached);
            }
            CoordinatesHolder coordinates = (CoordinatesHolder) coordinatesCached;
            xk3 contentBase = uk9.l(dq9.f(scope.a(baseModifier, xg8.k), safeInsets), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            xk3 contentModifier = y1a.b(contentBase, new CoordinatesLambda(coordinates, 1));
            // Pages are composed only without an error. Their offset is 60 + sidePadding + 4 with
            // the toolbar shown (74 when sidePadding is 10), and 16 without it.
            if ((String) errorState.getValue() == null) {
                composer.b0(-776255089);
                ReaderPages.pages(scope, layoutState, coordinates, showToolbar ? 60.0F + sidePadding + 4.0F : 16.0F, sidePanel != null,
                        composer, flags & 0xe | 0x40);
                composer.p(false);
            } else {
                composer.b0(-776026371);
                composer.p(false);
            }
            ReaderDialog dialog = (ReaderDialog) reader.dialogState.getValue();
            if (dialog == null) {
                composer.b0(-775916322);
                composer.s();
            } else {
                composer.b0(-775916321);
                // The dismiss callback is cached per reader. The three content lambdas are wrapped
                // with s1a.f on every pass in which a dialog exists.
                boolean dismissChanged = composer.h(reader);
                Object dismissCached = composer.O();
                if (dismissChanged || dismissCached == empty) {
                    dismissCached = new ReaderLambda(reader, 22);
                    composer.l0(dismissCached);
                }
                nv1 onDismiss = (nv1) dismissCached;
                um0 confirmButton = s1a.f(-1292952090, new DialogContent(reader, dialog, 25), composer);
                um0 dismissButton = s1a.f(1493966628, new ReaderContent(reader, 16), composer);
                um0 dialogText = s1a.f(-768106239, new DialogText(12, dialog), composer);
                rs9.a(onDismiss, confirmButton, null, dismissButton, null, ReaderSingletons.dialogTitle, dialogText, null, 0L, 0L, 0L, 0L, null,
                        composer, 1772592, 0, 16276);
                composer.s();
            }
            if (searchPanel.isOpen()) {
                composer.b0(-773710423);
                // Below a width of 600 the search panel gets horizontal padding of 8 and full
                // width, and it is told it is narrow.
                boolean narrow = maxWidth < 600.0F;
                xk3 searchModifier = narrow ? k76.d(uk9.j(contentModifier, 8.0F, 0.0F, 2), 1.0F) : contentModifier;
                ReaderOverlays.searchPanel(reader, searchModifier, narrow, composer, 8);
                composer.s();
            } else {
                composer.b0(-773291427);
                composer.s();
            }
            xk3 menuModifier;
            // On small screens the selection menus use contentModifier directly. Large screens
            // choose a placement from the selection bounds.
            if (!largeScreen) {
                composer.b0(1914725424);
                composer.s();
                menuModifier = contentModifier;
            } else {
                composer.b0(-773018224);
                bj0 selectionBounds = (bj0) reader.selectionBoundsState.getValue();
                float densityValue = ((h11) composer.j(localDensity)).b();
                // Bounds are divided by the density value. Null bounds pass null for both edges to
                // MenuPlacement.resolve.
                Float selectionTop = selectionBounds != null ? Float.valueOf(((Number) selectionBounds.b()).floatValue() / densityValue) : null;
                Float selectionBottom = selectionBounds != null ? Float.valueOf(((Number) selectionBounds.c()).floatValue() / densityValue) : null;
                float availableHeight = scope.b();
                MenuPosition top = MenuPosition.TOP;
                if (MenuPlacement.resolve(selectionTop, selectionBottom, availableHeight, top) == top) {
                    // A TOP result keeps the content modifier with padding. Any other result
                    // anchors the menu at the bottom under the "lowSelectionMenu" key in the
                    // anchor registry.
                    menuModifier = uk9.j(contentModifier, 8.0F, 0.0F, 2);
                } else {
                    menuModifier = AnchorModifiers.anchor(uk9.l(dq9.c(scope.a(baseModifier, bottomAlignment)), 8.0F, 0.0F, 8.0F, 8.0F, 2), anchors,
                            "lowSelectionMenu");
                }
                composer.s();
            }
            ReaderSelection selection = reader.getSelection();
            if (selection == null) {
                composer.b0(-772382012);
                composer.s();
            } else {
                composer.b0(-772382011);
                boolean selectionDismissChanged = composer.h(navigator) | composer.h(reader);
                Object selectionDismiss = composer.O();
                if (selectionDismissChanged || selectionDismiss == empty) {
                    // The two SelectionDismissLambda constructions take navigator and reader in
                    // opposite orders, which selects different constructors.
                    selectionDismiss = new SelectionDismissLambda(navigator, reader);
                    composer.l0(selectionDismiss);
                }
                ReaderOverlays.selectionMenu(reader, selection, menuModifier, (nv1) selectionDismiss, largeScreen, composer, 72);
                composer.s();
            }
            String selectedId;
            // pinnedSelection is true only on large screens when the selected id is among the
            // pinned ids. Such ids get no separate actions menu.
            boolean pinnedSelection = largeScreen && (selectedId = reader.getSelectedId()) != null && reader.getPinnedIds().contains(selectedId);
            // The id-only actions menu appears when an id is selected, there is no text selection
            // and the id is not pinned.
            if (reader.getSelectedId() != null && reader.getSelection() == null && !pinnedSelection) {
                composer.b0(-771887251);
                boolean idDismissChanged = composer.h(reader) | composer.h(navigator);
                Object idDismiss = composer.O();
                if (idDismissChanged || idDismiss == empty) {
                    idDismiss = new SelectionDismissLambda(reader, navigator);
                    composer.l0(idDismiss);
                }
                ReaderOverlays.selectionActions(reader, menuModifier, (nv1) idDismiss, largeScreen, composer, 8);
                composer.s();
            } else {
                composer.b0(-771656611);
                composer.s();
            }
            // The translation popup is composed on every pass, anchored at the bottom under the
            // "selectionTranslation" key.
            xk3 translationModifier = AnchorModifiers.anchor(uk9.i(dq9.c(scope.a(baseModifier, bottomAlignment)), 16.0F, 16.0F), anchors,
                    "selectionTranslation");
            TranslationPopup.popup(reader, translationModifier, composer, 8);
            // The export, print and render overlays are checked independently, so several can be
            // composed in the same pass, in this order.
            if (reader.isExporting()) {
                composer.b0(-771213001);
                ReaderPanels.overlay(contentModifier, s1a.f(-776859581, new OverlayContent(reader, 4), composer), composer, 48);
                composer.s();
            } else {
                composer.b0(-770807459);
                composer.s();
            }
            if (reader.isPrinting()) {
                composer.b0(-770746916);
                ReaderPanels.overlay(contentModifier, s1a.f(1020590882, new OverlayContent(reader, 5), composer), composer, 48);
                composer.s();
            } else {
                composer.b0(-770346179);
                composer.s();
            }
            if (reader.isRendering()) {
                composer.b0(-770210151);
                ReaderPanels.overlay(contentModifier, s1a.f(1421283598, new OverlayContent(reader, 6), composer), composer, 48);
                composer.s();
            } else {
                composer.b0(-769406755);
                composer.s();
            }
            String notice = (String) reader.noticeState.getValue();
            if (notice == null) {
                composer.b0(-769122269);
                composer.s();
            } else {
                composer.b0(-769122268);
                ReaderPanels.overlay(contentModifier, s1a.f(-308169484, new NoticeContent(notice, reader, 19), composer), composer, 48);
                composer.s();
            }
            // HandwritingSyncEffect is registered with ax8.f and keyed on reader, only while the
            // sync overlay flag is true.
            if ((Boolean) reader.syncOverlayState.getValue()) {
                composer.b0(-768387041);
                boolean syncChanged = composer.h(reader);
                Object syncEffect = composer.O();
                if (syncChanged || syncEffect == empty) {
                    syncEffect = new HandwritingSyncEffect(reader, null, 11);
                    composer.l0(syncEffect);
                }
                ax8.f((dw1) syncEffect, composer, reader);
                ReaderPanels.overlay(contentModifier, ReaderSingletons.syncOverlay, composer, 48);
                composer.s();
            } else {
                composer.b0(-767989187);
                composer.s();
            }
            // The handwriting content is composed while a sync is running or handwriting is
            // pending, behind the HANDWRITING_SYNC gate.
            if (!reader.isSyncingHandwriting() && !reader.hasPendingHandwriting()) {
                composer.b0(-767588419);
                composer.s();
            } else {
                composer.b0(-767917081);
                um0 handwritingContent = s1a.f(-354214161, new ReaderContent(reader, 17), composer);
                FeatureGate.gated(Feature.HANDWRITING_SYNC, contentModifier, false, handwritingContent, composer, 3078, 4);
                composer.s();
            }
            HandwritingPrompt prompt = (HandwritingPrompt) reader.handwriting.promptState.getValue();
            if (prompt == null) {
                composer.b0(-767515942);
                composer.s();
            } else {
                composer.b0(-767515941);
                ReaderPanels.dialog(contentModifier, s1a.f(1090999585, new DialogContent(prompt, reader, 24), composer), composer, 48);
                composer.s();
            }
            // This overlay follows syncStatus (content6), not the reader's own sync overlay flag,
            // so both can show together.
            if ((Boolean) syncStatus.syncingState.getValue()) {
                composer.b0(-766617034);
                ReaderPanels.overlay(contentModifier, ReaderSingletons.syncingOverlay, composer, 48);
                composer.s();
            } else {
                composer.b0(-766425795);
                composer.s();
            }
            ReaderChrome.snackbars(layoutState, composer, 8);
            ReaderOverlays.bottomSheets(reader, composer, 8);
            // The page slider is composed only on small screens when not presenting.
            if (!reader.isPresenting() && !largeScreen) {
                composer.b0(1914953782);
                PageSlider.slider(reader, scope.c(), scope.b(), composer, 8);
            } else {
                composer.b0(-765927811);
            }
            composer.s();
            ReaderChrome.annotationMenu(layoutState, annotations, composer, 8);
            ReaderChrome.annotationEditor(layoutState, annotations, composer, 8);
            Banner banner = (Banner) layoutState.bannerState.getValue();
            if (banner == null) {
                composer.b0(-765548527);
                composer.s();
            } else {
                composer.b0(-765548526);
                // The effect is cached per layoutState but passed the current banner as its key to
                // ax8.f, so a new banner restarts it.
                boolean bannerChanged = composer.h(layoutState);
                Object bannerEffect = composer.O();
                if (bannerChanged || bannerEffect == empty) {
                    bannerEffect = new BannerEffect(layoutState, null, 25);
                    composer.l0(bannerEffect);
                }
                ax8.f((dw1) bannerEffect, composer, banner);
                ReaderPanels.overlay(uk9.j(scope.a(baseModifier, centerAlignment), 24.0F, 0.0F, 2), s1a.f(-1236498592, new ValueLambda(20, banner), composer),
                        composer, 48);
                composer.s();
            }
            lz readingModeAlignment = mirrored ? xg8.p : xg8.r;
            // The reading-mode control needs pages and no presentation. It is hidden by immersive
            // chrome only on large screens, so small screens keep it in immersive mode.
            boolean showReadingMode = reader.getPageCount() > 0 && !reader.isPresenting() && !(largeScreen && hideChrome);
            if (showReadingMode) {
                composer.b0(-763916221);
                // Large screens use 4 of padding on each side; small screens use 16 at the sides
                // and 10 at the bottom.
                xk3 readingModeBase = uk9.l(dq9.c(scope.a(baseModifier, readingModeAlignment)), largeScreen ? 4.0F : 16.0F, 0.0F,
                        largeScreen ? 4.0F : 16.0F, largeScreen ? 4.0F : 10.0F, 2);
                // The ValueLambda capturing the anchors is attached only when anchors is non-null.
                xk3 readingModeModifier = anchors != null ? y1a.b(readingModeBase, new ValueLambda(1, anchors)) : readingModeBase;
                um0 readingModeContent = s1a.f(743169932, new ReadingModeContent(largeScreen, compactWidth, reader), composer);
                FeatureGate.gated(Feature.READING_MODE, readingModeModifier, false, readingModeContent, composer, 3078, 4);
                composer.s();
            } else {
                composer.b0(-762845667);
                composer.s();
            }
            // The custom side panel is hidden together with the chrome, while the default panel
            // above instead receives the visibility flag.
            if (sidePanel != null && !hideChrome) {
                composer.b0(1915059455);
                SidePanels.customPanel(scope, sidePanel, SidePanels.panelConfig(reader), composer, flags & 0xe);
            } else {
                composer.b0(-762643299);
            }
            composer.s();
            String error = (String) errorState.getValue();
            // An error replaces both bottom bars with text built from R.string.reader_pdf_error,
            // formatted with the error message and centred.
            if (error != null) {
                composer.b0(-762562017);
                kq6.b(o98.c(R.string.reader_pdf_error, new Object[]{error}, composer), scope.a(baseModifier, centerAlignment), 0L, 0L, null, null, null,
                        0L, null, 0L, 0, false, 0, 0, ((m87) composer.j(o87.a)).j, composer, 0, 0, 131068);
                composer.s();
            } else {
                int pageCount = reader.getPageCount();
                qj2 nodeFactory = xp2.Z;
                hs arrangement = rm7.c;
                // With pages loaded and showBottomBar true, the page navigator column is shown.
                // With pages loaded but the bar hidden, including immersive mode, the compact
                // controls in the next branch show instead.
                if (pageCount > 0 && showBottomBar) {
                    composer.b0(-762238005);
                    xk3 barModifier = uk9.l(dq9.c(scope.a(baseModifier, bottomAlignment)), 0.0F, 0.0F, 0.0F, 10.0F, 7);
                    // The node is emitted in a fixed sequence: measure policy, key hash, local map
                    // and materialized modifier. Then composer.f0 runs, followed by
                    // composer.k(nodeFactory) when composer.C() is true or composer.o0()
                    // otherwise, and then the if9 setters. composer.r() closes it after the
                    // children.
                    sk0 measurePolicy = qk0.a(arrangement, centerHorizontally, composer, 48);
                    int keyHash = Long.hashCode(t1a.d(composer));
                    vk4 localMap = composer.y();
                    xk3 materialized = y1a.d(composer, barModifier);
                    composer.f0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    if9.j(setMeasurePolicy, composer, measurePolicy);
                    if9.j(setLocalMap, composer, localMap);
                    if9.j(setCompositeKeyHash, composer, keyHash);
                    if9.i(composer);
                    if9.j(setModifier, composer, materialized);
                    if (annotations != null) {
                        // The palette needs both an annotation layer and the palette feature flag.
                        // Both negative outcomes use the same b0 constant.
                        if (FeatureFlags.isPaletteEnabled()) {
                            composer.b0(1341269362);
                            AnnotationViews.palette(layoutState, annotations, composer, 8);
                            composer.s();
                        } else {
                            composer.b0(1341349125);
                            composer.s();
                        }
                    } else {
                        composer.b0(1341349125);
                        composer.s();
                    }
                    // Bar width: up to 420dp, leaving room for the reading-mode button when shown, at least 120dp.
                    d81 clampedWidth = d81.a((showReadingMode ? (d81) o1a.f(d81.a(420.0F), d81.a(maxWidth - 160.0F))
                            : (d81) o1a.f(d81.a(420.0F), d81.a(maxWidth - 32.0F))).h);
                    // The margin subtracted from maxWidth is 160 with the reading-mode button and
                    // 32 without. Whatever o1a.f returns, compareTo lifts any width below 120 up
                    // to 120.
                    d81 minWidth = d81.a(120.0F);
                    float barWidth = (clampedWidth.compareTo(minWidth) < 0 ? minWidth : clampedWidth).h;
                    ReaderOverlays.pageNavigator(reader, barWidth, largeScreen, composer, 56);
                    composer.r();
                    composer.s();
                } else if (reader.getPageCount() > 0) {
                    composer.b0(-761266217);
                    // This compact bar uses 80 of side padding and 14 at the bottom, and it stacks
                    // the page controls, outline bar and thumbnail bar in that order.
                    xk3 barModifier = uk9.l(dq9.c(scope.a(baseModifier, bottomAlignment)), 80.0F, 0.0F, 80.0F, 14.0F, 2);
                    sk0 measurePolicy = qk0.a(arrangement, centerHorizontally, composer, 48);
                    int keyHash = Long.hashCode(t1a.d(composer));
                    vk4 localMap = composer.y();
                    xk3 materialized = y1a.d(composer, barModifier);
                    composer.f0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    if9.j(setMeasurePolicy, composer, measurePolicy);
                    if9.j(setLocalMap, composer, localMap);
                    if9.j(setCompositeKeyHash, composer, keyHash);
                    if9.i(composer);
                    if9.j(setModifier, composer, materialized);
                    ReaderOverlays.pageControls(reader, null, composer, 8);
                    ReaderOverlays.outlineBar(reader.outline, null, composer, 8, 2);
                    ReaderOverlays.thumbnailBar(reader.thumbnails, null, composer, 8, 2);
                    composer.r();
                    composer.s();
                } else {
                    composer.b0(-760430147);
                    composer.s();
                }
            }
        } else {
            // When composer.R is false, the body is skipped entirely.
            composer.U();
        }
        return ca7.a;
    }

    @Override
    public final Object b(Object receiver, Object composerArg, Object changedArg) {
        ca7 unit = ca7.a;
        Object empty = no0.a;
        switch (this.content) {
            case 0:
                return renderReader(receiver, composerArg, changedArg);
            case 1: {
                // In the canvas case, content0 is the density, content3 is the hint shown on an
                // empty canvas, and the four po3 slots are shared with InkPointerHandler.
                h11 density = (h11) this.content0;
                ReaderStateA readerState = (ReaderStateA) this.content1;
                vt5 readerState2 = (vt5) this.content2;
                String hintText = (String) this.content3;
                po3 toolbarVisible = (po3) this.content4;
                po3 selectionPinned = (po3) this.content5;
                yv0 scope = (yv0) this.content6;
                po3 dragLeft = (po3) this.content7;
                h20 boxScope = (h20) receiver;
                cx1 composer = (cx1) composerArg;
                int num = (Integer) changedArg;
                if ((num & 6) == 0) {
                    num |= composer.f(boxScope) ? 4 : 2;
                }
                if (composer.R(num & 1, (num & 0x13) != 18)) {
                    // The width is clamped to at least 1 before dividing, so scale is never zero.
                    // A canvas 2000 wide gets a scale of 2, and heights are measured in units of
                    // width/1000.
                    float widthPx = density.g0(boxScope.c());
                    float scale = (widthPx < 1.0F ? 1.0F : widthPx) / 1000.0F;
                    float viewportHeight = density.g0(boxScope.b()) / scale;

                    // The canvas grows to the lowest stroke point or mark, plus some room below it.
                    Iterator strokes = readerState.getStrokes().iterator();
                    // maxMarkBottom stays null unless a non-empty marks iterable is read below.
                    Float maxMarkBottom = null;
                    Float maxStrokeY;
                    // With no strokes, maxStrokeY stays null and strokeBottom becomes 0.
                    if (!strokes.hasNext()) {
                        maxStrokeY = null;
                    } else {
                        Iterator points = ((CanvasStroke) strokes.next()).points.iterator();
                        Float firstStrokeMax;
                        if (!points.hasNext()) {
                            firstStrokeMax = null;
                        } else {
                            // For each point, the low 32 bits of its packed long are reinterpreted
                            // as a float and used as that point's y value. The largest one is kept
                            // per stroke.
                            float y = Float.intBitsToFloat((int) (((ew3) points.next()).a & 0xFFFFFFFFL));
                            while (points.hasNext()) {
                                y = Math.max(y, Float.intBitsToFloat((int) (((ew3) points.next()).a & 0xFFFFFFFFL)));
                            }
                            firstStrokeMax = y;
                        }
                        // A stroke without points contributes 0 to the maximum rather than being
                        // skipped.
                        float maxY = firstStrokeMax != null ? firstStrokeMax : 0.0F;
                        while (strokes.hasNext()) {
                            Iterator nextPoints = ((CanvasStroke) strokes.next()).points.iterator();
                            Float strokeMax;
                            if (!nextPoints.hasNext()) {
                                strokeMax = null;
                            } else {
                                float y = Float.intBitsToFloat((int) (((ew3) nextPoints.next()).a & 0xFFFFFFFFL));
                                while (nextPoints.hasNext()) {
                                    y = Math.max(y, Float.intBitsToFloat((int) (((ew3) nextPoints.next()).a & 0xFFFFFFFFL)));
                                }
                                strokeMax = y;
                            }
                            maxY = Math.max(maxY, strokeMax != null ? strokeMax.floatValue() : 0.0F);
                        }
                        maxStrokeY = maxY;
                    }
                    float strokeBottom = maxStrokeY != null ? maxStrokeY.floatValue() : 0.0F;
                    Iterable marks = readerState.getMarks();
                    float markBottom;
                    if (marks != null) {
                        Iterator markIterator = marks.iterator();
                        if (markIterator.hasNext()) {
                            // Each mark's bottom edge is cast to float. Null marks and empty marks
                            // both give a markBottom of 0.
                            float bottom = (float) ((Rect2) markIterator.next()).bottom;
                            while (markIterator.hasNext()) {
                                bottom = Math.max(bottom, (float) ((Rect2) markIterator.next()).bottom);
                            }
                            maxMarkBottom = bottom;
                        }
                        if (maxMarkBottom != null) {
                            markBottom = maxMarkBottom;
                        } else {
                            markBottom = 0.0F;
                        }
                    } else {
                        markBottom = 0.0F;
                    }
                    float contentBottom = Math.max(strokeBottom, markBottom);
                    // With content present, the height is the larger of the viewport and the
                    // content bottom plus 500, scaled back up. For example, scale 2, a viewport of
                    // 1500 and content reaching 1800 give max(1500, 2300)·2 = 4600. With no
                    // content, the height is the viewport itself.
                    float contentHeightPx = (contentBottom > 0.0F ? Math.max(viewportHeight, contentBottom + 500.0F) : viewportHeight) * scale;

                    // The scale value is wrapped with jw7.e and passed to InkPointerHandler in its
                    // pageHeightPx slot.
                    po3 pageHeightPx = jw7.e(scale, composer);
                    // The box node is emitted in the same sequence as the reader's bottom bars and
                    // is closed by composer.p(true) after the canvas is drawn.
                    xk3 insets = en9.i(k76.c, readerState2, true);
                    be3 constraints = c20.c(xg8.j, false);
                    int currentCompositeKeyHash2 = Long.hashCode(t1a.d(composer));
                    vk4 compositionLocalMap4 = composer.l();
                    xk3 modifier2 = y1a.d(composer, insets);
                    composer.f0();
                    if (composer.C()) {
                        composer.k(xp2.Z);
                    } else {
                        composer.o0();
                    }
                    if9.j(em3.o, composer, constraints);
                    if9.j(em3.n, composer, compositionLocalMap4);
                    Integer num2 = currentCompositeKeyHash2;
                    if9.j(em3.p, composer, num2);
                    if9.i(composer);
                    if9.j(em3.m, composer, modifier2);
                    uk3 baseModifier = uk3.a;
                    // The canvas fills the width, and its height is density.V of the computed
                    // pixel height.
                    xk3 sized = k76.e(k76.d(baseModifier, 1.0F), density.V(contentHeightPx));
                    // The pointer handler is rebuilt when any of its seven inputs changes. zi6.a
                    // also receives readerState next to the handler.
                    boolean changed = composer.f(toolbarVisible) | composer.h(readerState) | composer.f(selectionPinned) | composer.f(pageHeightPx)
                            | composer.h(scope) | composer.f(readerState2) | composer.f(dragLeft);
                    Object pointerHandler = composer.O();
                    if (changed || pointerHandler == empty) {
                        InkPointerHandler handler = new InkPointerHandler(readerState, readerState2, toolbarVisible, selectionPinned, pageHeightPx, scope, dragLeft);
                        composer.l0(handler);
                        pointerHandler = handler;
                    }
                    xk3 modifier = zi6.a(sized, readerState, (PointerInputEventHandler) pointerHandler);
                    // The draw lambda is keyed on dragLeft, readerState and scale. The selector 2
                    // picks its InkDrawLambda variant.
                    boolean changed5 = composer.f(dragLeft) | composer.h(readerState) | composer.c(scale);
                    Object drawHandler = composer.O();
                    if (changed5 || drawHandler == empty) {
                        drawHandler = new InkDrawLambda(readerState, scale, dragLeft, 2);
                        composer.l0(drawHandler);
                    }
                    dz9.a(0, (pv1) drawHandler, composer, modifier);
                    composer.p(true);
                    // The hint shows only when there are no strokes and marks is null. An empty
                    // but non-null marks list suppresses it.
                    if (readerState.getStrokes().isEmpty() && readerState.getMarks() == null) {
                        composer.b0(-2078253296);
                        fr6 config = ((m87) composer.j(o87.a)).k;
                        // The placeholder color comes from zj0.b with 0.6 and a color read from
                        // hk0.a. The text is centred at xg8.n.
                        long placeholderColor = zj0.b(0.6F, ((ek0) composer.j(hk0.a)).s);
                        kq6.b(hintText, boxScope.a(baseModifier, xg8.n), placeholderColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                config, composer, 0, 0, 131064);
                        composer.p(false);
                    } else {
                        composer.b0(-2077996399);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                // In the menu case, str and str2 decide which fixed items appear, the three nv1
                // slots are their click handlers, list feeds the separator and items, and
                // menuExpanded is captured by every click lambda.
                String str = (String) this.content0;
                pv1 primaryAction = (pv1) this.content1;
                nv1 onPrimaryClick = (nv1) this.content2;
                String str2 = (String) this.content3;
                nv1 onSecondaryClick = (nv1) this.content4;
                nv1 onTertiaryClick = (nv1) this.content5;
                List list = (List) this.content6;
                po3 menuExpanded = (po3) this.content7;
                cx1 composer = (cx1) composerArg;
                int num = (Integer) changedArg;
                if (composer.R(num & 1, (num & 0x11) != 16)) {
                    // The primary item appears only when str is non-null. Its click lambda
                    // captures str, primaryAction, onPrimaryClick and menuExpanded.
                    if (str != null) {
                        composer.b0(224739493);
                        boolean changed = composer.f(primaryAction) | composer.f(str) | composer.f(onPrimaryClick);
                        Object primaryClick = composer.O();
                        if (changed || primaryClick == empty) {
                            primaryClick = new LambdaC(5, menuExpanded, primaryAction, str, onPrimaryClick);
                            composer.l0(primaryClick);
                        }
                        sg.b(MenuSingletons.primaryLabel, (nv1) primaryClick, null, MenuSingletons.primaryIcon, null, false, null, null, composer, 3078, 500);
                        composer.p(false);
                    } else {
                        composer.b0(225063350);
                        composer.p(false);
                    }
                    // The tertiary item is nested inside this branch, so it never appears without
                    // str2, even when onTertiaryClick is set.
                    if (str2 != null) {
                        composer.b0(225125505);
                        boolean changed2 = composer.f(onSecondaryClick);
                        Object secondaryClick = composer.O();
                        if (changed2 || secondaryClick == empty) {
                            // The selectors 0 and 1 pick the MenuActionLambda variant for the
                            // secondary and tertiary clicks. Both capture menuExpanded.
                            secondaryClick = new MenuActionLambda(onSecondaryClick, menuExpanded, 0);
                            composer.l0(secondaryClick);
                        }
                        sg.b(MenuSingletons.secondaryLabel, (nv1) secondaryClick, null, MenuSingletons.secondaryIcon, null, false, null, null, composer, 3078, 500);
                        if (onTertiaryClick != null) {
                            composer.b0(225484361);
                            boolean changed3 = composer.f(onTertiaryClick);
                            Object tertiaryClick = composer.O();
                            if (changed3 || tertiaryClick == empty) {
                                tertiaryClick = new MenuActionLambda(onTertiaryClick, menuExpanded, 1);
                                composer.l0(tertiaryClick);
                            }
                            sg.b(MenuSingletons.tertiaryLabel, (nv1) tertiaryClick, null, MenuSingletons.tertiaryIcon, null, false, null, null, composer, 3078, 500);
                            composer.p(false);
                        } else {
                            composer.b0(225835126);
                            composer.p(false);
                        }
                        composer.p(false);
                    } else {
                        composer.b0(225852982);
                        composer.p(false);
                    }
                    // The separator is drawn before the list only when at least one fixed item was
                    // shown.
                    if (str == null && str2 == null) {
                        composer.b0(225931350);
                    } else {
                        composer.b0(7287364);
                        ContextMenuItems.separator(list, composer, 0);
                    }
                    composer.p(false);
                    Object dismiss = composer.O();
                    // The dismiss lambda has no change keys, so it is built on the first pass and
                    // reused afterwards with the menuExpanded holder captured then.
                    if (dismiss == empty) {
                        dismiss = new DismissLambda(menuExpanded, 11);
                        composer.l0(dismiss);
                    }
                    // The list items are composed after the fixed items, all sharing that single
                    // dismiss callback.
                    ContextMenuItems.items(list, (nv1) dismiss, composer, 48);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
