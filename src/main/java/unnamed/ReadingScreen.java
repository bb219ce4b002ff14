/*
 * Renders the reading view for one document inside a single root box. It first picks exactly one
 * main area: an error text, a parsing indicator, or the page content. It then stacks more layers
 * on top, each emitted only when the state holders it depends on allow it: bottom bar, progress
 * indicator, exit button, page scrubber, undo banner, footer column, search bar, selection
 * toolbar, overlay, details sheet, layout issue dialog, three sheets and a marks dialog. The po3
 * holders are shared: their values are read during invoke, and the callback objects built here
 * capture the same holders. Each callback is rebuilt only when one of its composer checks returns
 * true or the value read back equals the empty sentinel.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps every input as a public final field and does all its work in invoke. As a dw1, the
 * instance itself is the function that gets called with a composer object and an int of flags.
 */
public final class ReadingScreen implements dw1 {
    /**
     * When non-null, the whole main area shows the reading_unavailable text formatted with this
     * value instead of pages, even if a page list is already present.
     */
    public final String errorMessage;
    /**
     * Only when true is an open function built from readingItem. When false, null reaches
     * ReadingPager.Content in its place.
     */
    public final boolean canOpenPdf;
    public final SearchBarState readingItem;
    public final ReadingPageState pageState;
    /**
     * Nullable. The footer, selection toolbar, overlay, details sheet, layout issue dialog and
     * marks dialog are emitted only when it is non-null. The exit button is still shown without
     * it, but with a null open-controls action.
     */
    public final AnnotationController pdfBox;
    public final PdfPageCache pageLayout;
    public final tt2 pageIndex;
    public final yv0 scope;
    public final dw1 onPageChange;
    public final SearchMatcher gestureHandler;
    public final TextShape selectionHighlighter;
    public final SelectionState2 pdfDocument;
    /**
     * Captured by the loading action, which ends up in the GestureCallback attached to the
     * selectable content modifier.
     */
    public final po3 isLoading;
    public final boolean isDarkTheme;
    public final List bookmarks;
    /**
     * Its size becomes the annotation count shown in the search bar, and it is paired with
     * pageCountState in the annotations callback.
     */
    public final List annotations;
    public final ew1 onItemTap;
    public final ew1 onLinkTap;
    public final dw1 onTextSelect;
    public final fw1 onSearch;
    public final pv1 onPageTap;
    public final pv1 onZoom;
    public final dw1 onTocSelect;
    public final ReadAloudPlayer settings;
    public final ContextAction navigator;
    public final boolean showControls;
    public final pv1 onDismiss;
    public final Context context;
    /**
     * One of the three conditions for primaryEnabled. It is also captured by PrimaryMenuAction and
     * is part of that action's rebuild check.
     */
    public final boolean hasSearch;
    public final nv1 onExit;
    /**
     * Captured together with menuVisible and bookmarkState into the bottom bar's size action. The
     * array reference is stored as given, so later writes by the caller are visible through it.
     */
    public final int[] pageSizes;
    public final nv1 onPageTurn;
    public final boolean reflow;
    public final MenuActions menuState;
    public final nv1 onSidebarToggle;
    /**
     * Selects the tablet sizes for the exit button and selection toolbar, enables reading mode on
     * its own, and is the only case where the selection placement is computed instead of left at
     * BOTTOM.
     */
    public final boolean isTablet;
    public final TocRow tocEntries;
    public final String pdfPath;
    public final ReaderStyle theme;
    public final po3 pagesState;
    public final po3 layoutState;
    public final po3 isReady;
    public final mg4 zoomState;
    public final po3 searchState;
    public final po3 bookmarkState;
    public final ng4 pageCountState;
    public final po3 tocState;
    public final po3 noteState;
    public final po3 selectedText;
    public final po3 selectionState;
    /**
     * Read through ReadingStates.isControlsShown several times in one call: for the bottom bar,
     * progress padding, reading mode, scrubber, banner padding and footer padding. Each use reads
     * it again rather than reusing one result.
     */
    public final po3 zoomLevelState;
    public final po3 scrollState;
    public final po3 menuVisible;
    /**
     * Its non-null value turns on the bottom bar's error action. It is also captured by
     * LayoutIssueAction.
     */
    public final po3 errorState;
    /**
     * When it is true and pdfBox is set, the layout issue dialog is shown. The error action and
     * the dialog's dismiss action both capture this holder.
     */
    public final po3 layoutErrorState;
    public final dw1 onAnnotationChange;
    public final po3 sidebarVisible;
    public final po3 searchVisible;
    public final po3 annotationsVisible;
    public final po3 selectionVisible;
    /**
     * Holds a Float. Any non-null value shows the progress indicator, and null hides it.
     */
    public final po3 progress;
    public final FooterInfo pageFooter;
    public final boolean hasFooter;
    /**
     * Together with pageCurrent, this decides the page limit notice: it needs pageTotal > 0 and
     * pageCurrent < pageTotal.
     */
    public final int pageTotal;
    public final int pageCurrent;
    public final po3 pageNumberAlert;
    /**
     * When its value is true, the footer's empty notice wins over the page limit notice.
     */
    public final po3 isEmptyState;
    public final pv1 onBookmarkToggle;

    /**
     * Assigns each argument to the matching field with no check or copy, so the two lists and
     * pageSizes stay shared with the caller.
     */
    public ReadingScreen(String errorMessage, boolean canOpenPdf, SearchBarState readingItem, ReadingPageState pageState,
            AnnotationController pdfBox, PdfPageCache pageLayout, tt2 pageIndex, yv0 scope, dw1 onPageChange,
            SearchMatcher gestureHandler, TextShape selectionHighlighter, SelectionState2 pdfDocument, po3 isLoading,
            boolean isDarkTheme, List bookmarks, List annotations, ew1 onItemTap, ew1 onLinkTap, dw1 onTextSelect,
            fw1 onSearch, pv1 onPageTap, pv1 onZoom, dw1 onTocSelect, ReadAloudPlayer settings, ContextAction navigator,
            boolean showControls, pv1 onDismiss, Context context, boolean hasSearch, nv1 onExit, int[] pageSizes,
            nv1 onPageTurn, boolean reflow, MenuActions menuState, nv1 onSidebarToggle, boolean isTablet,
            TocRow tocEntries, String pdfPath, ReaderStyle theme, po3 pagesState, po3 layoutState, po3 isReady,
            mg4 zoomState, po3 searchState, po3 bookmarkState, ng4 pageCountState, po3 tocState, po3 noteState,
            po3 selectedText, po3 selectionState, po3 zoomLevelState, po3 scrollState, po3 menuVisible,
            po3 errorState, po3 layoutErrorState, dw1 onAnnotationChange, po3 sidebarVisible, po3 searchVisible,
            po3 annotationsVisible, po3 selectionVisible, po3 progress, FooterInfo pageFooter, boolean hasFooter,
            int pageTotal, int pageCurrent, po3 pageNumberAlert, po3 isEmptyState, pv1 onBookmarkToggle) {
        this.errorMessage = errorMessage;
        this.canOpenPdf = canOpenPdf;
        this.readingItem = readingItem;
        this.pageState = pageState;
        this.pdfBox = pdfBox;
        this.pageLayout = pageLayout;
        this.pageIndex = pageIndex;
        this.scope = scope;
        this.onPageChange = onPageChange;
        this.gestureHandler = gestureHandler;
        this.selectionHighlighter = selectionHighlighter;
        this.pdfDocument = pdfDocument;
        this.isLoading = isLoading;
        this.isDarkTheme = isDarkTheme;
        this.bookmarks = bookmarks;
        this.annotations = annotations;
        this.onItemTap = onItemTap;
        this.onLinkTap = onLinkTap;
        this.onTextSelect = onTextSelect;
        this.onSearch = onSearch;
        this.onPageTap = onPageTap;
        this.onZoom = onZoom;
        this.onTocSelect = onTocSelect;
        this.settings = settings;
        this.navigator = navigator;
        this.showControls = showControls;
        this.onDismiss = onDismiss;
        this.context = context;
        this.hasSearch = hasSearch;
        this.onExit = onExit;
        this.pageSizes = pageSizes;
        this.onPageTurn = onPageTurn;
        this.reflow = reflow;
        this.menuState = menuState;
        this.onSidebarToggle = onSidebarToggle;
        this.isTablet = isTablet;
        this.tocEntries = tocEntries;
        this.pdfPath = pdfPath;
        this.theme = theme;
        this.pagesState = pagesState;
        this.layoutState = layoutState;
        this.isReady = isReady;
        this.zoomState = zoomState;
        this.searchState = searchState;
        this.bookmarkState = bookmarkState;
        this.pageCountState = pageCountState;
        this.tocState = tocState;
        this.noteState = noteState;
        this.selectedText = selectedText;
        this.selectionState = selectionState;
        this.zoomLevelState = zoomLevelState;
        this.scrollState = scrollState;
        this.menuVisible = menuVisible;
        this.errorState = errorState;
        this.layoutErrorState = layoutErrorState;
        this.onAnnotationChange = onAnnotationChange;
        this.sidebarVisible = sidebarVisible;
        this.searchVisible = searchVisible;
        this.annotationsVisible = annotationsVisible;
        this.selectionVisible = selectionVisible;
        this.progress = progress;
        this.pageFooter = pageFooter;
        this.hasFooter = hasFooter;
        this.pageTotal = pageTotal;
        this.pageCurrent = pageCurrent;
        this.pageNumberAlert = pageNumberAlert;
        this.isEmptyState = isEmptyState;
        this.onBookmarkToggle = onBookmarkToggle;
    }

    /**
     * Emits the whole view in one pass and returns ca7.a from both branches. Every if and else
     * below pairs a composer.b0 call with a closing call (p, s or r). The taken path and the
     * untaken path therefore make matching call pairs, and removing one half of a pair would break
     * that balance.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // These four values are handed to if9.j and c24.z in the same order each time (measure
        // policy, local map, key hash, modifier). This happens for each of the three containers
        // built here: the root, the parsing column and the footer column.
        vn0 setModifier = em3.m;
        vn0 setCompositeKeyHash = em3.p;
        vn0 setLocalMap = em3.n;
        vn0 setMeasurePolicy = em3.o;
        cx1 composer = (cx1) composerObject;
        int changed = (Integer) changedObject;
        // Shared placements. The center value serves the error text and the parsing column. The
        // bottom value serves the scrubber, banner, footer and a bottom-placed selection toolbar.
        lz centerAlignment = xg8.n;
        lz bottomAlignment = xg8.q;
        // The second argument is true unless the low two bits of changed equal 2. For changed 2
        // (binary 10) it is false; for 0, 1 or 3 it is true. When the call returns false, only
        // composer.U runs and no child is emitted.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // Root box that hosts the pages and every overlay
            yn1 fillModifier = k76.c;
            be3 boxPolicy = c20.c(xg8.j, false);
            int hashCode = Long.hashCode(t1a.d(composer));
            vk4 localMap = composer.l();
            xk3 materialized = y1a.d(composer, fillModifier);
            composer.f0();
            boolean inserting = composer.C();
            qj2 nodeFactory = xp2.Z;
            // When composer.C() is true, nodeFactory goes to composer.k; otherwise composer.o0
            // runs. The parsing column and the footer column repeat this split with the same
            // nodeFactory.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            if9.j(setMeasurePolicy, composer, boxPolicy);
            if9.j(setLocalMap, composer, localMap);
            c24.z(hashCode, composer, setCompositeKeyHash, composer);
            if9.j(setModifier, composer, materialized);
            uk3 modifier = uk3.a;
            String errorMessage = this.errorMessage;
            ReadingPageState pageState = this.pageState;
            AnnotationController pdfBox = this.pdfBox;
            PdfPageCache pageLayout = this.pageLayout;
            tt2 pageIndex = this.pageIndex;
            yv0 scope = this.scope;
            dw1 onPageChange = this.onPageChange;
            TextShape selectionHighlighter = this.selectionHighlighter;
            SelectionState2 pdfDocument = this.pdfDocument;
            List bookmarks = this.bookmarks;
            List annotations = this.annotations;
            ReadAloudPlayer settings = this.settings;
            boolean showControls = this.showControls;
            pv1 onDismiss = this.onDismiss;
            po3 pagesState = this.pagesState;
            po3 layoutState = this.layoutState;
            mg4 zoomState = this.zoomState;
            po3 searchState = this.searchState;
            po3 bookmarkState = this.bookmarkState;
            ng4 pageCountState = this.pageCountState;
            po3 selectionState = this.selectionState;
            po3 zoomLevelState = this.zoomLevelState;
            // Every value read back through composer.O() is compared with this sentinel. A match
            // forces the object to be built and passed to composer.l0, even when no composer check
            // returned true.
            Object empty = no0.a;
            g20 boxScope = g20.a;
            // Three exclusive cases. A message wins over everything, then a null page list shows
            // the parsing column, and only a non-null list renders pages. With a message of
            // "timeout" and pages present, the error text still replaces the pages. All layers
            // after this chain are considered in every case.
            if (errorMessage != null) {
                composer.b0(-47633732);
                // errorMessage is the only format argument passed to o98.c. The text is given
                // centerAlignment through boxScope.a, and 32.0F is passed with it to uk9.h.
                kq6.b(o98.c(com.bradania.mendeley.R.string.reading_unavailable, new Object[]{errorMessage}, composer),
                        uk9.h(boxScope.a(modifier, centerAlignment), 32.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262140);
                composer.p(false);
            } else if ((List) pagesState.getValue() == null) {
                composer.b0(-47626668);
                xk3 columnModifier = boxScope.a(modifier, centerAlignment);
                kz horizontalAlignment = xg8.t;
                po5 columnPolicy = oo5.a(rm7.a, horizontalAlignment, composer, 48);
                int columnHash = Long.hashCode(t1a.d(composer));
                vk4 columnLocalMap = composer.l();
                xk3 columnMaterialized = y1a.d(composer, columnModifier);
                composer.f0();
                if (composer.C()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                if9.j(setMeasurePolicy, composer, columnPolicy);
                if9.j(setLocalMap, composer, columnLocalMap);
                c24.z(columnHash, composer, setCompositeKeyHash, composer);
                if9.j(setModifier, composer, columnMaterialized);
                qr4.a(k76.k(modifier, 22.0F), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
                kq6.b(o98.b(com.bradania.mendeley.R.string.reading_parsing, composer),
                        uk9.l(modifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 48, 0, 262140);
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-1475814766);
                // Each holder is read once here and the plain values go to ReadingPager.Content.
                // The same holders are also captured by callbacks built below.
                List pages = (List) pagesState.getValue();
                Map layouts = (Map) layoutState.getValue();
                boolean ready = (Boolean) isReady.getValue();
                float zoom = zoomState.g();
                ReadingSelection selection = (ReadingSelection) searchState.getValue();
                String bookmark = (String) bookmarkState.getValue();
                int pageCount = pageCountState.g();
                Map toc = (Map) tocState.getValue();
                sk2 openReference;
                // The DispatchingFunction is built from readingItem, SearchBarState.class and the
                // method name "open" with a two-parameter signature. It is rebuilt when
                // composer.f(readingItem) returns true or the value read back equals empty.
                if (this.canOpenPdf) {
                    composer.b0(-1474510999);
                    SearchBarState readingItem = this.readingItem;
                    boolean itemChanged = composer.f(readingItem);
                    Object rememberedOpen = composer.O();
                    if (itemChanged || rememberedOpen == empty) {
                        rememberedOpen = new DispatchingFunction(2, readingItem, SearchBarState.class, "open",
                                "open(Lcom/bradania/mendeley/reading/ReadingItem;Lcom/bradania/mendeley/reading/ReadingPdfBox;)V",
                                0, 13);
                        composer.l0(rememberedOpen);
                    }
                    openReference = (sk2) rememberedOpen;
                    composer.p(false);
                } else {
                    composer.b0(-1474487626);
                    composer.p(false);
                    openReference = null;
                }
                ReadingNote note = (ReadingNote) noteState.getValue();
                po3 selectedText = this.selectedText;
                String selected = (String) selectedText.getValue();
                b74 contentPadding = new b74(16.0F, 40.0F, 16.0F, 40.0F);
                xk3 pagerModifier = dq9.f(dq9.f(fillModifier, dq9.b), dq9.d);
                // The three actions over pagesState, layoutState and zoomState have no composer
                // check. The only trigger for building them is a read-back value equal to empty.
                Object rememberedPages = composer.O();
                if (rememberedPages == empty) {
                    rememberedPages = new ReadingAction(pagesState, 2);
                    composer.l0(rememberedPages);
                }
                nv1 pagesAction = (nv1) rememberedPages;
                Object rememberedLayouts = composer.O();
                if (rememberedLayouts == empty) {
                    rememberedLayouts = new ReadingAction(layoutState, 6);
                    composer.l0(rememberedLayouts);
                }
                nv1 layoutsAction = (nv1) rememberedLayouts;
                Object rememberedZoom = composer.O();
                if (rememberedZoom == empty) {
                    rememberedZoom = new FloatStateAction(20, zoomState);
                    composer.l0(rememberedZoom);
                }
                nv1 zoomAction = (nv1) rememberedZoom;
                ArrayList boxes = AnnotationController.ALL;
                // ReadingPager.gestures wraps pagerModifier with the page state, box, cache,
                // index, scope, the three actions above and onPageChange. Its result is the
                // innermost layer of contentModifier.
                xk3 gestureModifier = ReadingPager.gestures(pagerModifier, pageState, pdfBox, pageLayout, pageIndex,
                        scope, pagesAction, layoutsAction, zoomAction, onPageChange, composer);
                // The single `|` makes both composer.h calls run even when the first already
                // returned true, unlike `||`. Every combined check in this method uses the same
                // form.
                boolean boxChanged = composer.h(pdfBox) | composer.h(pdfDocument);
                Object rememberedSelect = composer.O();
                if (boxChanged || rememberedSelect == empty) {
                    // The select action captures pdfBox, pdfDocument and searchState. It is handed
                    // to the GestureCallback on the selectable modifier.
                    rememberedSelect = new CapturingAction(pdfBox, pdfDocument, searchState, 21);
                    composer.l0(rememberedSelect);
                }
                nv1 selectAction = (nv1) rememberedSelect;
                po3 isLoading = this.isLoading;
                boolean loadingChanged = composer.f(isLoading);
                Object rememberedLoading = composer.O();
                if (loadingChanged || rememberedLoading == empty) {
                    rememberedLoading = new ReadingAction(isLoading, 17);
                    composer.l0(rememberedLoading);
                }
                nv1 loadingAction = (nv1) rememberedLoading;
                boolean isDarkTheme = this.isDarkTheme;
                // composer.g receives the boolean itself. FlagAction captures isDarkTheme, so the
                // action is rebuilt whenever that call returns true.
                boolean themeChanged = composer.g(isDarkTheme);
                Object rememberedTheme = composer.O();
                if (themeChanged || rememberedTheme == empty) {
                    rememberedTheme = new FlagAction(3, isDarkTheme);
                    composer.l0(rememberedTheme);
                }
                nv1 themeAction = (nv1) rememberedTheme;
                SearchMatcher gestureHandler = this.gestureHandler;
                // Built from the inside out. It starts from gestureModifier, then wj9.c adds a
                // MatcherCallback over gestureHandler. SelectionModifiers.selectable then adds the
                // handler, the highlighter and a GestureCallback holding selectAction and
                // loadingAction. Finally vw8.d adds a CapturingCallback holding themeAction.
                xk3 contentModifier = vw8.d(
                        SelectionModifiers.selectable(wj9.c(gestureModifier, new MatcherCallback(13, gestureHandler)),
                                gestureHandler, selectionHighlighter,
                                new GestureCallback(gestureHandler, selectAction, selectionHighlighter, loadingAction, 2)),
                        new CapturingCallback(gestureHandler, selectionHighlighter, themeAction, 16));
                // selectCallback and selectionCallback wrap searchState and selectionState. Like
                // the scroll-state callback further down, they have no composer check and are
                // built only on an empty read-back.
                Object rememberedSelectCallback = composer.O();
                if (rememberedSelectCallback == empty) {
                    rememberedSelectCallback = new StateCallback(searchState, 5);
                    composer.l0(rememberedSelectCallback);
                }
                pv1 selectCallback = (pv1) rememberedSelectCallback;
                Object rememberedSelectionCallback = composer.O();
                if (rememberedSelectionCallback == empty) {
                    rememberedSelectionCallback = new StateCallback(selectionState, 6);
                    composer.l0(rememberedSelectionCallback);
                }
                pv1 selectionCallback = (pv1) rememberedSelectionCallback;
                // The scroll callback captures pagesState, scope and pageIndex. It is rebuilt when
                // composer.h(scope) or composer.f(pageIndex) returns true; pagesState takes no
                // part in the check.
                boolean scrollChanged = composer.h(scope) | composer.f(pageIndex);
                Object rememberedScroll = composer.O();
                if (scrollChanged || rememberedScroll == empty) {
                    rememberedScroll = new CapturingCallback(14, pagesState, scope, pageIndex);
                    composer.l0(rememberedScroll);
                }
                pv1 scrollCallback = (pv1) rememberedScroll;
                Object rememberedZoomLevel = composer.O();
                if (rememberedZoomLevel == empty) {
                    rememberedZoomLevel = new TwoStateAction(9, zoomLevelState, selectedText);
                    composer.l0(rememberedZoomLevel);
                }
                nv1 zoomLevelAction = (nv1) rememberedZoomLevel;
                Object rememberedScrollState = composer.O();
                if (rememberedScrollState == empty) {
                    po3 scrollState = this.scrollState;
                    rememberedScrollState = new StateCallback(scrollState, 4);
                    composer.l0(rememberedScrollState);
                }
                pv1 scrollStateCallback = (pv1) rememberedScrollState;
                // openReference is null whenever canOpenPdf is false. The cast keeps that null, so
                // Content receives null as its open action.
                dw1 openAction = (dw1) openReference;
                List entries = ReadAloudPlayer.ENTRIES;
                // The snapshot values, every callback built above, contentPadding and
                // contentModifier all go into this single Content call.
                ReadingPager.Content(pages, layouts, ready, pageIndex, zoom, selectionHighlighter, pdfBox, bookmarks,
                        selection, selectCallback, bookmark, annotations, pageCount, selectionCallback, toc,
                        scrollCallback, zoomLevelAction, scrollStateCallback, onItemTap, onLinkTap, this.onTextSelect,
                        onSearch, onPageTap, onZoom, onTocSelect, openAction, pdfDocument, settings, note, selected,
                        navigator, showControls, contentPadding, contentModifier, onDismiss, gestureHandler, composer,
                        941883392);
                composer.p(false);
            }
            // Read once for the bottom bar decision. Later layers call
            // ReadingStates.isControlsShown again instead of reusing this value.
            boolean controlsShown = ReadingStates.isControlsShown(zoomLevelState);
            Context context = this.context;
            nv1 onExit = this.onExit;
            po3 menuVisible = this.menuVisible;
            po3 errorState = this.errorState;
            po3 layoutErrorState = this.layoutErrorState;
            dw1 onAnnotationChange = this.onAnnotationChange;
            po3 sidebarVisible = this.sidebarVisible;
            po3 searchVisible = this.searchVisible;
            po3 annotationsVisible = this.annotationsVisible;
            po3 selectionVisible = this.selectionVisible;
            if (controlsShown) {
                composer.b0(-1472774534);
                float zoom = zoomState.g();
                boolean menuOpen = (Boolean) menuVisible.getValue();
                nv1 errorAction;
                // The error action exists only while errorState holds a string. Note that it
                // captures layoutErrorState, not errorState.
                if ((String) errorState.getValue() == null) {
                    composer.b0(-1471910379);
                    composer.p(false);
                    errorAction = null;
                } else {
                    composer.b0(-1471910378);
                    Object rememberedError = composer.O();
                    if (rememberedError == empty) {
                        rememberedError = new ReadingAction(layoutErrorState, 3);
                        composer.l0(rememberedError);
                    }
                    errorAction = (nv1) rememberedError;
                    composer.p(false);
                }
                // marked becomes true when any mark's pageKey equals the id of the block returned
                // by vj0.F for pageIndex.g() and pages. Example: marks keyed "a" and "b" with a
                // block id of "b" give true on the second pass. A null list, null block, null box,
                // or null or empty marks leave it false.
                List pages = (List) pagesState.getValue();
                // Whether the current page carries one of the box's marks
                boolean marked = false;
                ContentBlock currentPage;
                if (pages != null && (currentPage = (ContentBlock) vj0.F(pageIndex.g(), pages)) != null
                        && pdfBox != null) {
                    List marks = pdfBox.getMarks();
                    if (marks != null && !marks.isEmpty()) {
                        Iterator iterator = marks.iterator();
                        while (iterator.hasNext()) {
                            String pageKey = ((PageMark) iterator.next()).pageKey;
                            if (pageKey.equals(currentPage.id)) {
                                marked = true;
                                break;
                            }
                        }
                    }
                }
                ReadingSelection currentSelection = (ReadingSelection) searchState.getValue();
                nv1 annotateAction;
                // annotateAction is null unless a selection exists and onAnnotationChange is set.
                // When built, it captures the callback, the selection and layoutState, and it is
                // rebuilt when either composer check on the callback or the selection returns
                // true.
                if (currentSelection == null) {
                    composer.b0(-1471601495);
                    composer.s();
                    annotateAction = null;
                } else {
                    composer.b0(-1471601494);
                    if (onAnnotationChange == null) {
                        composer.b0(886508978);
                        composer.s();
                        annotateAction = null;
                    } else {
                        composer.b0(886508979);
                        boolean annotateChanged = composer.f(onAnnotationChange) | composer.h(currentSelection);
                        Object rememberedAnnotate = composer.O();
                        if (annotateChanged || rememberedAnnotate == empty) {
                            rememberedAnnotate = new CapturingAction(onAnnotationChange, currentSelection, layoutState,
                                    18);
                            composer.l0(rememberedAnnotate);
                        }
                        annotateAction = (nv1) rememberedAnnotate;
                        composer.s();
                    }
                    composer.s();
                }
                List documentMarks;
                int markCount;
                // Size of the document's mark list, or 0 when there is no document or its list is
                // null. With three marks, BottomBar receives 3.
                if (pdfDocument != null && (documentMarks = (List) pdfDocument.marks.getValue()) != null) {
                    markCount = documentMarks.size();
                } else {
                    markCount = 0;
                }
                // Needs the preference to be on, hasSearch to be true, and ActionAvailability to
                // return no blocking reason for this context. Any non-null reason disables the
                // action even when both flags are true.
                boolean menuActionEnabled = (Boolean) ReadingPrefs.menuActionEnabled.getValue();
                boolean hasSearch = this.hasSearch;
                boolean primaryEnabled = menuActionEnabled && hasSearch
                        && ActionAvailability.blockingReason(ActionAvailability.stateOf(context)) == null;
                // The primary action captures context, pdfBox, hasSearch and sidebarVisible.
                // sidebarVisible is not part of its rebuild check.
                boolean primaryChanged = composer.h(context) | composer.g(hasSearch) | composer.h(pdfBox);
                Object rememberedPrimary = composer.O();
                if (primaryChanged || rememberedPrimary == empty) {
                    rememberedPrimary = new PrimaryMenuAction(context, pdfBox, hasSearch, sidebarVisible);
                    composer.l0(rememberedPrimary);
                }
                nv1 primaryAction = (nv1) rememberedPrimary;
                Object rememberedSidebar = composer.O();
                if (rememberedSidebar == empty) {
                    rememberedSidebar = new ReadingAction(sidebarVisible, 4);
                    composer.l0(rememberedSidebar);
                }
                nv1 sidebarAction = (nv1) rememberedSidebar;
                Object rememberedSearch = composer.O();
                if (rememberedSearch == empty) {
                    rememberedSearch = new ReadingAction(searchVisible, 5);
                    composer.l0(rememberedSearch);
                }
                nv1 searchAction = (nv1) rememberedSearch;
                // A new MenuActions is created on every call and filled with the enabled flag and
                // three actions. The menuState field is a separate object passed beside it.
                MenuActions menuActions = new MenuActions();
                menuActions.primaryEnabled = primaryEnabled;
                menuActions.onPrimary = primaryAction;
                menuActions.onSidebar = sidebarAction;
                menuActions.onSearch = searchAction;
                // Read here for the bar. The banner and footer below each call settings.isActive()
                // again.
                boolean undoActive = settings.isActive();
                List currentPages = ReadingStates.getPages(pagesState);
                nv1 pageAction;
                // pageAction needs a non-null list from ReadingStates.getPages. It captures
                // settings, that list, pageIndex, context and searchState, and it is rebuilt when
                // any of the first four checks returns true.
                if (currentPages == null) {
                    composer.b0(-1470248655);
                    composer.s();
                    pageAction = null;
                } else {
                    composer.b0(-1470248654);
                    boolean pageChanged = composer.h(settings) | composer.h(currentPages) | composer.f(pageIndex)
                            | composer.h(context);
                    Object rememberedPage = composer.O();
                    if (pageChanged || rememberedPage == empty) {
                        rememberedPage = new ReadPageAction(settings, currentPages, pageIndex, context, searchState, 4);
                        composer.l0(rememberedPage);
                    }
                    pageAction = (nv1) rememberedPage;
                    composer.s();
                }
                Object rememberedPageChange = composer.O();
                if (rememberedPageChange == empty) {
                    // Wraps onPageChange once, with no composer check. A different onPageChange
                    // passed later is not part of any rebuild condition here.
                    rememberedPageChange = new PageChangeCallback(0, onPageChange);
                    composer.l0(rememberedPageChange);
                }
                pv1 pageChangeCallback = (pv1) rememberedPageChange;
                int[] pageSizes = this.pageSizes;
                // The size action is rebuilt only when composer.h(pageSizes) returns true.
                // menuVisible and bookmarkState are captured but not checked.
                boolean sizesChanged = composer.h(pageSizes);
                Object rememberedSizes = composer.O();
                if (sizesChanged || rememberedSizes == empty) {
                    rememberedSizes = new CapturingAction(menuVisible, pageSizes, bookmarkState, 19);
                    composer.l0(rememberedSizes);
                }
                nv1 sizeAction = (nv1) rememberedSizes;
                // The mark action captures pageIndex, pdfBox and pagesState. It is rebuilt on the
                // pageIndex or pdfBox check, not on pagesState.
                boolean markChanged = composer.f(pageIndex) | composer.h(pdfBox);
                Object rememberedMark = composer.O();
                if (markChanged || rememberedMark == empty) {
                    rememberedMark = new CapturingAction(pageIndex, pdfBox, pagesState, 20);
                    composer.l0(rememberedMark);
                }
                nv1 markAction = (nv1) rememberedMark;
                Object rememberedAnnotations = composer.O();
                if (rememberedAnnotations == empty) {
                    rememberedAnnotations = new ReadingAction(annotationsVisible, 7);
                    composer.l0(rememberedAnnotations);
                }
                nv1 annotationsAction = (nv1) rememberedAnnotations;
                Object rememberedSelection = composer.O();
                if (rememberedSelection == empty) {
                    rememberedSelection = new ReadingAction(selectionVisible, 8);
                    composer.l0(rememberedSelection);
                }
                nv1 selectionAction = (nv1) rememberedSelection;
                ArrayList boxes = AnnotationController.ALL;
                // Receives the zoom and menu snapshots, marked, undoActive, markCount and every
                // action above. errorAction, annotateAction and pageAction may each be null here.
                ReadingComponents.BottomBar(pdfBox, pdfDocument, zoom, pageChangeCallback, onExit, menuOpen,
                        sizeAction, markAction, annotationsAction, errorAction, marked, undoActive, pageAction,
                        annotateAction, onPageTurn, reflow, menuState, menuActions, onSidebarToggle, markCount,
                        selectionAction, composer, 100666440);
                composer.s();
            } else {
                composer.b0(-1469438469);
                composer.s();
            }
            vc6 progress = this.progress;
            // The indicator is shown for any non-null Float, including 0.0F.
            boolean hasProgress = (Float) progress.getValue() != null;
            xf1 enter = sf1.d(null, 3);
            pi1 exit = sf1.e(null, 3);
            lz topAlignment = xg8.k;
            // The second float given to uk9.l is 72.0F while controls show and 16.0F otherwise.
            nb7.c(hasProgress, uk9.l(dq9.e(boxScope.a(modifier, topAlignment)), 0.0F,
                    ReadingStates.isControlsShown(zoomLevelState) ? 72.0F : 16.0F, 0.0F, 0.0F, 13), enter, exit, null,
                    s1a.f(-1051327681, new ProgressContent(progress, zoomState, 21), composer), composer, 200064, 16);
            ReadingPrefs prefs = ReadingPrefs.INSTANCE;
            boolean immersive = (Boolean) ReadingPrefs.immersiveMode.getValue();
            boolean isTablet = this.isTablet;
            // Reading mode is on when the immersive preference is true or the device is a tablet.
            boolean readingMode = immersive || isTablet;
            boolean controlsVisible = ReadingStates.isControlsShown(zoomLevelState);
            boolean imeVisible;
            // The imeVisible value from WindowStates is read only in reading mode. Outside reading
            // mode it stays false and the window state is not consulted.
            if (readingMode) {
                composer.b0(-47322452);
                imeVisible = (Boolean) WindowStates.imeVisible(composer).getValue();
                composer.s();
            } else {
                composer.b0(-1466983863);
                composer.s();
                imeVisible = false;
            }
            // Needs reading mode, hidden controls and no visible input method. Example: a tablet
            // with controls hidden and the keyboard hidden gives true, so the exit button is
            // skipped and the scrubber receives false. Showing the controls makes it false again.
            boolean immersiveReading = readingMode && !controlsVisible && !imeVisible;
            if (!immersiveReading) {
                composer.b0(-1466602062);
                String exitLabel = o98.b(com.bradania.mendeley.R.string.reader_reading_mode_exit, composer);
                // Tablets use 30.0F by 44.0F and pass 4.0F as the third and fourth floats to
                // uk9.l. Other devices use 52.0F by 52.0F with 16.0F.
                float buttonWidth = isTablet ? 30.0F : 52.0F;
                float buttonHeight = isTablet ? 44.0F : 52.0F;
                xk3 buttonModifier = uk9.l(dq9.c(boxScope.a(modifier, xg8.r)), 0.0F, 0.0F, isTablet ? 4.0F : 16.0F,
                        isTablet ? 4.0F : 16.0F, 3);
                LayoutRegistry registry;
                if (pdfBox != null) {
                    registry = pdfBox.layoutRegistry;
                } else {
                    registry = null;
                }
                // Only when the box has a layout registry is the modifier extended through y1a.b
                // with a RegistryCallback.
                if (registry != null) {
                    buttonModifier = y1a.b(buttonModifier, new RegistryCallback(1, registry));
                }
                // Only a box whose controls are closed can be reopened from here
                AnnotationController closedBox;
                // A box counts as closed only while its controlsOpen value is false. With controls
                // already open, or with no box, openControls stays null.
                if (pdfBox != null && !(Boolean) pdfBox.controlsOpen.getValue()) {
                    closedBox = pdfBox;
                } else {
                    closedBox = null;
                }
                nv1 openControls;
                if (closedBox == null) {
                    composer.b0(-1465521527);
                    composer.s();
                    openControls = null;
                } else {
                    composer.b0(-1465521526);
                    boolean closedChanged = composer.h(closedBox);
                    Object rememberedOpenControls = composer.O();
                    if (closedChanged || rememberedOpenControls == empty) {
                        rememberedOpenControls = new BoxAction(closedBox, 27);
                        composer.l0(rememberedOpenControls);
                    }
                    openControls = (nv1) rememberedOpenControls;
                    composer.s();
                }
                // The exit label is read from the reader_reading_mode_exit string. openControls
                // may be null, while onExit is always passed.
                ReadingModeButton.ExitButton(exitLabel, true, buttonModifier, buttonWidth, buttonHeight, openControls,
                        onExit, composer, 48, 0);
                composer.s();
            } else {
                composer.b0(-1465424837);
                composer.s();
            }
            // The scrubber needs a page list and no current selection. The null-list path and the
            // selection path both emit nothing.
            List currentPages = ReadingStates.getPages(pagesState);
            if (currentPages == null) {
                composer.b0(-1465159695);
                composer.s();
            } else {
                composer.b0(-1465159694);
                if (ReadingStates.getSelection(searchState) == null) {
                    composer.b0(223211315);
                    float zoom = zoomState.g();
                    boolean shown = ReadingStates.isControlsShown(zoomLevelState);
                    Map highlights;
                    if (pdfDocument != null) {
                        highlights = (Map) pdfDocument.highlights.getValue();
                    } else {
                        highlights = null;
                    }
                    // highlightMap is never null: te1.h takes its place when there is no document
                    // or the document's map is null.
                    Map highlightMap = highlights == null ? te1.h : highlights;
                    boolean scrollChanged = composer.h(scope) | composer.f(pageIndex);
                    Object rememberedScroll = composer.O();
                    if (scrollChanged || rememberedScroll == empty) {
                        rememberedScroll = new PageScrollCallback(scope, pageIndex, 29);
                        composer.l0(rememberedScroll);
                    }
                    // The last boolean is !immersiveReading, so in immersive reading the scrubber
                    // receives false.
                    PageScrubber.Scrubber(currentPages, pageIndex, zoom, shown, bookmarks, highlightMap,
                            (dw1) rememberedScroll, boxScope.a(modifier, bottomAlignment), !immersiveReading, composer,
                            0);
                    composer.s();
                } else {
                    composer.b0(-1669855275);
                    composer.s();
                }
                composer.s();
            }
            boolean undoActive = settings.isActive();
            // Used as the footer's bottom value while controls show. The banner uses the same
            // 84.0F as a literal.
            float raisedPadding = 84.0F;
            // The banner needs settings.isActive() to be true and no selection. Its fourth float
            // to uk9.l is 84.0F with controls shown and 40.0F without.
            if (undoActive && ReadingStates.getSelection(searchState) == null) {
                composer.b0(-1464304311);
                xk3 bannerModifier = uk9.l(dq9.c(boxScope.a(modifier, bottomAlignment)), 0.0F, 0.0F, 0.0F,
                        ReadingStates.isControlsShown(zoomLevelState) ? 84.0F : 40.0F, 7);
                List entries = ReadAloudPlayer.ENTRIES;
                UndoBanner.Banner(settings, bannerModifier, composer, 8);
                composer.s();
            } else {
                composer.b0(-1464010245);
                composer.s();
            }
            ReaderStyle theme = this.theme;
            // The footer needs a box, no selection and settings.isActive() false. The banner and
            // the footer therefore test isActive() with opposite expectations.
            if (pdfBox != null && ReadingStates.getSelection(searchState) == null && !settings.isActive()) {
                composer.b0(-1463538859);
                // 72.0F is given as the first and third floats. The fourth is 20.0F with controls
                // hidden and raisedPadding (84.0F) with them shown.
                xk3 footerModifier = uk9.l(dq9.c(boxScope.a(modifier, bottomAlignment)), 72.0F, 0.0F, 72.0F,
                        !ReadingStates.isControlsShown(zoomLevelState) ? 20.0F : raisedPadding, 2);
                jz footerAlignment = xg8.w;
                sk0 footerPolicy = qk0.a(rm7.c, footerAlignment, composer, 48);
                int footerHash = Long.hashCode(t1a.d(composer));
                vk4 footerLocalMap = composer.y();
                xk3 footerMaterialized = y1a.d(composer, footerModifier);
                composer.f0();
                if (composer.C()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                if9.j(setMeasurePolicy, composer, footerPolicy);
                if9.j(setLocalMap, composer, footerLocalMap);
                c24.z(footerHash, composer, setCompositeKeyHash, composer);
                if9.j(setModifier, composer, footerMaterialized);
                // TopNotice is placed first in the column, and only when showControls is true.
                if (showControls) {
                    composer.b0(-496912624);
                    ReadingFooter.TopNotice(null, composer, 0);
                } else {
                    composer.b0(1775607633);
                }
                composer.s();
                FooterInfo pageFooter = this.pageFooter;
                if (pageFooter != null) {
                    composer.b0(1775777358);
                    // Colored and styled from theme.colors.footerColor() and
                    // theme.typography.footerText.
                    ReadingFooter.Message(pageFooter, theme.colors.footerColor(), theme.typography.footerText, null,
                            composer, 0);
                    composer.s();
                } else {
                    composer.b0(1775964753);
                    composer.s();
                }
                // Priority order: the empty notice first, then the page limit notice, which needs
                // hasFooter, no pageFooter, pageTotal > 0 and pageCurrent < pageTotal. With a
                // total of 10 and a current of 7 it is shown. A current of 10, or a total of 0,
                // gives no notice.
                if ((Boolean) isEmptyState.getValue()) {
                    composer.b0(1776168609);
                    ReadingFooter.EmptyNotice(null, composer, 0);
                    composer.s();
                } else if (hasFooter && pageFooter == null) {
                    int pageTotal = this.pageTotal;
                    if (pageTotal > 0) {
                        int pageCurrent = this.pageCurrent;
                        if (pageCurrent < pageTotal) {
                            composer.b0(1776432326);
                            po3 pageNumberAlert = this.pageNumberAlert;
                            boolean alertShown = (Boolean) pageNumberAlert.getValue();
                            boolean alertChanged = composer.f(pageNumberAlert);
                            Object rememberedAlert = composer.O();
                            if (alertChanged || rememberedAlert == empty) {
                                rememberedAlert = new ReadingAction(pageNumberAlert, 9);
                                composer.l0(rememberedAlert);
                            }
                            // The dismiss action captures pageNumberAlert and is rebuilt when
                            // composer.f on that holder returns true.
                            ReadingFooter.PageLimitNotice(alertShown, pageCurrent, pageTotal, (nv1) rememberedAlert,
                                    null, composer, 0);
                            composer.s();
                        } else {
                            composer.b0(1776781169);
                            composer.s();
                        }
                    } else {
                        composer.b0(1776781169);
                        composer.s();
                    }
                } else {
                    composer.b0(1776781169);
                    composer.s();
                }
                ArrayList boxes = AnnotationController.ALL;
                // Status rows are emitted in this order: the box itself, then its footerPanel,
                // then its sidePanel.
                ReadingStatus.BoxStatus(pdfBox, null, composer, 8);
                PanelState footerPanel = pdfBox.footerPanel;
                List panelEntries = PanelState.ENTRIES;
                ReadingStatus.PanelStatus(footerPanel, null, composer, 8, 2);
                ReadingStatus.SidePanelStatus(pdfBox.sidePanel, null, composer, 8, 2);
                composer.r();
                composer.s();
            } else {
                composer.b0(-1461534213);
                composer.s();
            }
            // The search bar follows ReadingStates.isMenuShown(menuVisible). 64.0F is passed as
            // its second float to uk9.l.
            if (ReadingStates.isMenuShown(menuVisible)) {
                composer.b0(-1461485574);
                String bookmark = (String) bookmarkState.getValue();
                Object rememberedBookmark = composer.O();
                if (rememberedBookmark == empty) {
                    // The bookmark callback pairs bookmarkState with pageCountState. The
                    // annotations callback pairs the annotations list with pageCountState and is
                    // rebuilt when composer.h on the list returns true.
                    rememberedBookmark = new PairCallback(bookmarkState, pageCountState, 28);
                    composer.l0(rememberedBookmark);
                }
                pv1 bookmarkCallback = (pv1) rememberedBookmark;
                int annotationCount = annotations.size();
                int pageCount = pageCountState.g();
                boolean annotationsChanged = composer.h(annotations);
                Object rememberedAnnotations = composer.O();
                if (annotationsChanged || rememberedAnnotations == empty) {
                    rememberedAnnotations = new PairCallback(annotations, pageCountState, 29);
                    composer.l0(rememberedAnnotations);
                }
                pv1 annotationsCallback = (pv1) rememberedAnnotations;
                Object rememberedClose = composer.O();
                if (rememberedClose == empty) {
                    // The close action captures both menuVisible and bookmarkState.
                    rememberedClose = new TwoStateAction(8, menuVisible, bookmarkState);
                    composer.l0(rememberedClose);
                }
                ReadingComponents.SearchBar(bookmark, bookmarkCallback, annotationCount, pageCount,
                        annotationsCallback, (nv1) rememberedClose,
                        uk9.l(dq9.e(boxScope.a(modifier, topAlignment)), 0.0F, 64.0F, 0.0F, 0.0F, 13), tocEntries,
                        composer, 12779568);
                composer.s();
            } else {
                composer.b0(-1460869573);
                composer.s();
            }
            ReadingSelection currentSelection = ReadingStates.getSelection(searchState);
            // The toolbar needs a selection and a box. Without a box the selection branch emits
            // nothing.
            if (currentSelection == null) {
                composer.b0(-1460784944);
                composer.s();
            } else {
                ContentBlock selectedPage = currentSelection.page;
                composer.b0(-1460784943);
                if (pdfBox != null) {
                    composer.b0(513311467);
                    // BOTTOM is the starting value and phones keep it. Only tablets run
                    // SelectionPlacements.choose.
                    SelectionPlacement placement = SelectionPlacement.BOTTOM;
                    if (!isTablet) {
                        composer.b0(709302326);
                    } else {
                        composer.b0(513566008);
                        // The density divides every pixel value handed to choose, so all three
                        // values share one unit.
                        float density = ((h11) composer.j(hp0.h)).b();
                        no2 content = (no2) pageState.content.getValue();
                        CharPosition bounds;
                        if (content != null) {
                            // Content that is present but not attached is treated like missing
                            // content, so bounds stays null and choose receives null for both top
                            // and bottom.
                            if (!content.isAttached()) {
                                content = null;
                            }
                            if (content != null) {
                                bounds = selectionHighlighter.boundsFor(selectedPage.getId(), content);
                            } else {
                                bounds = null;
                            }
                        } else {
                            bounds = null;
                        }
                        // Example with density 2.0F: bounds top 600 and bottom 800 give 300.0F and
                        // 400.0F. The third value is the low 32 bits of hp0.u's value, cast to int
                        // and then divided, so 2000 gives 1000.0F. BOTTOM goes in as the last
                        // argument.
                        placement = SelectionPlacements.choose(bounds != null ? Float.valueOf(bounds.top / density) : null,
                                bounds != null ? Float.valueOf(bounds.bottom / density) : null,
                                (int) (((fu2) (vh7) composer.j(hp0.u)).a() & 0xffffffffL) / density, placement);
                    }
                    composer.s();
                    // Map.get returns null when the layouts have no entry for the page's sourceId,
                    // so the toolbar can receive a null layout.
                    Object selectedLayout = ReadingStates.getLayouts(layoutState)
                            .get(selectedPage.sourceId);
                    Object rememberedClear = composer.O();
                    if (rememberedClear == empty) {
                        rememberedClear = new ReadingAction(searchState, 10);
                        composer.l0(rememberedClear);
                    }
                    nv1 clearSelection = (nv1) rememberedClear;
                    xk3 toolbarModifier;
                    // TOP uses topAlignment with 8.0F values. Any other placement uses
                    // bottomAlignment and registers the modifier under "readingSelection" in the
                    // box's layoutRegistry. Tablets pass 8.0F as the first, third and fourth
                    // floats; phones pass 16.0F as the fourth only.
                    if (placement == SelectionPlacement.TOP) {
                        toolbarModifier = uk9.l(dq9.e(boxScope.a(modifier, topAlignment)), 8.0F, 8.0F, 8.0F, 0.0F, 8);
                    } else {
                        xk3 anchored = dq9.c(boxScope.a(modifier, bottomAlignment));
                        xk3 padding;
                        if (isTablet) {
                            padding = uk9.l(modifier, 8.0F, 0.0F, 8.0F, 8.0F, 2);
                        } else {
                            padding = uk9.l(modifier, 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        }
                        toolbarModifier = RegistryModifiers.register(anchored.d(padding), pdfBox.layoutRegistry,
                                "readingSelection");
                    }
                    pv1 selectionCallback;
                    // Without onAnnotationChange the toolbar gets a null callback. Otherwise the
                    // callback captures it and the current selection, and is rebuilt when either
                    // check returns true.
                    if (onAnnotationChange == null) {
                        composer.b0(515007972);
                        composer.s();
                        selectionCallback = null;
                    } else {
                        composer.b0(515007973);
                        boolean callbackChanged = composer.f(onAnnotationChange) | composer.h(currentSelection);
                        Object rememberedCallback = composer.O();
                        if (callbackChanged || rememberedCallback == empty) {
                            rememberedCallback = new SelectionCallback(onAnnotationChange, currentSelection, 0);
                            composer.l0(rememberedCallback);
                        }
                        selectionCallback = (pv1) rememberedCallback;
                        composer.s();
                    }
                    ArrayList boxes = AnnotationController.ALL;
                    ReadingComponents.SelectionToolbar(pdfBox, currentSelection, selectedLayout, pageLayout,
                            clearSelection, toolbarModifier, selectionCallback, isTablet, composer, 28744);
                    composer.s();
                } else {
                    composer.b0(515132562);
                    composer.s();
                }
                composer.s();
            }
            // The overlay follows only the presence of a box, with 16.0F, 64.0F and 16.0F passed
            // as the first three floats to uk9.l.
            if (pdfBox != null) {
                composer.b0(-1458759310);
                xk3 overlayModifier = uk9.l(dq9.e(boxScope.a(modifier, topAlignment)), 16.0F, 64.0F, 16.0F, 0.0F, 8);
                ArrayList boxes = AnnotationController.ALL;
                ReadingOverlay.Overlay(pdfBox, overlayModifier, composer, 8);
                composer.s();
            } else {
                composer.b0(-1458535397);
                composer.s();
            }
            // The details sheet needs a non-null value in selectionState and a box. Its dismiss
            // action captures selectionState.
            AnnotationDetails details = (AnnotationDetails) selectionState.getValue();
            if (details == null) {
                composer.b0(-1458503654);
                composer.s();
            } else {
                composer.b0(-1458503653);
                if (pdfBox != null) {
                    composer.b0(-610049063);
                    pv1 onBookmarkToggle = this.onBookmarkToggle;
                    nv1 toggleAction;
                    // toggleAction is null without onBookmarkToggle. Otherwise it pairs the
                    // callback with the current details and is rebuilt when either check returns
                    // true.
                    if (onBookmarkToggle == null) {
                        composer.b0(-609966728);
                        composer.s();
                        toggleAction = null;
                    } else {
                        composer.b0(-609966727);
                        boolean toggleChanged = composer.f(onBookmarkToggle) | composer.h(details);
                        Object rememberedToggle = composer.O();
                        if (toggleChanged || rememberedToggle == empty) {
                            rememberedToggle = new PairAction(onBookmarkToggle, details, 29);
                            composer.l0(rememberedToggle);
                        }
                        toggleAction = (nv1) rememberedToggle;
                        composer.s();
                    }
                    Object rememberedDismiss = composer.O();
                    if (rememberedDismiss == empty) {
                        rememberedDismiss = new ReadingAction(selectionState, 11);
                        composer.l0(rememberedDismiss);
                    }
                    nv1 dismissDetails = (nv1) rememberedDismiss;
                    ArrayList boxes = AnnotationController.ALL;
                    ReadingComponents.SelectionSheet(pdfBox, details, toggleAction, dismissDetails, composer, 3144);
                    composer.s();
                } else {
                    composer.b0(-609898186);
                    composer.s();
                }
                composer.s();
            }
            // The dialog needs layoutErrorState to be true and a box. LayoutIssueAction captures
            // scope, both error holders, pagesState, context, the box, the resolved failure text
            // and pdfPath.
            boolean layoutError = (Boolean) layoutErrorState.getValue();
            String pdfPath = this.pdfPath;
            if (layoutError && pdfBox != null) {
                composer.b0(-1458160607);
                String failedMessage = o98.b(com.bradania.mendeley.R.string.reading_layout_issue_failed, composer);
                // The resolved reading_layout_issue_failed text is part of the check, so a
                // different text rebuilds the action even when every other input is unchanged.
                boolean issueChanged = composer.h(scope) | composer.f(pdfPath) | composer.h(pdfBox)
                        | composer.h(context) | composer.f(failedMessage);
                Object rememberedIssue = composer.O();
                if (issueChanged || rememberedIssue == empty) {
                    rememberedIssue = new LayoutIssueAction(scope, layoutErrorState, errorState, pagesState, context,
                            pdfBox, failedMessage, pdfPath, 0);
                    composer.l0(rememberedIssue);
                }
                nv1 issueAction = (nv1) rememberedIssue;
                Object rememberedIssueDismiss = composer.O();
                if (rememberedIssueDismiss == empty) {
                    rememberedIssueDismiss = new ReadingAction(layoutErrorState, 12);
                    composer.l0(rememberedIssueDismiss);
                }
                ReadingComponents.LayoutIssueDialog(issueAction, (nv1) rememberedIssueDismiss, composer, 48);
                composer.s();
            } else {
                composer.b0(-1456013733);
                composer.s();
            }
            // Shown whenever sidebarVisible is true, even without a box. In that case SidebarSheet
            // receives a null sidebar.
            if ((Boolean) sidebarVisible.getValue()) {
                composer.b0(-1455965776);
                SidebarState sidebar = pdfBox != null ? pdfBox.sidebar : null;
                Object rememberedSidebarClose = composer.O();
                if (rememberedSidebarClose == empty) {
                    rememberedSidebarClose = new ReadingAction(sidebarVisible, 13);
                    composer.l0(rememberedSidebarClose);
                }
                ReadingSheets.SidebarSheet(sidebar, (nv1) rememberedSidebarClose, composer, 56);
                composer.s();
            } else {
                composer.b0(-1455555429);
                composer.s();
            }
            // Uses the document's marks, falling back to se1.h when there is no document or its
            // list is null. onDismiss is passed through unchanged.
            if ((Boolean) selectionVisible.getValue()) {
                composer.b0(-1455513734);
                List documentMarks;
                if (pdfDocument != null) {
                    documentMarks = (List) pdfDocument.marks.getValue();
                } else {
                    documentMarks = null;
                }
                if (documentMarks == null) {
                    documentMarks = se1.h;
                }
                Object rememberedMarksClose = composer.O();
                if (rememberedMarksClose == empty) {
                    rememberedMarksClose = new ReadingAction(selectionVisible, 14);
                    composer.l0(rememberedMarksClose);
                }
                MarkList.MarkListSheet(documentMarks, onDismiss, (nv1) rememberedMarksClose, composer, 384);
                composer.s();
            } else {
                composer.b0(-1455266757);
                composer.s();
            }
            // QuadAction captures theme, pdfPath, searchVisible and pagesState, and is rebuilt on
            // the theme or path check only.
            if ((Boolean) searchVisible.getValue()) {
                composer.b0(-1455207950);
                boolean searchChanged = composer.h(theme) | composer.f(pdfPath);
                Object rememberedSearchAction = composer.O();
                if (searchChanged || rememberedSearchAction == empty) {
                    rememberedSearchAction = new QuadAction(theme, pdfPath, searchVisible, pagesState, 21);
                    composer.l0(rememberedSearchAction);
                }
                nv1 searchAction = (nv1) rememberedSearchAction;
                Object rememberedSearchClose = composer.O();
                if (rememberedSearchClose == empty) {
                    rememberedSearchClose = new ReadingAction(searchVisible, 15);
                    composer.l0(rememberedSearchClose);
                }
                ReadingSheets.SearchSheet(searchAction, (nv1) rememberedSearchClose, composer, 48);
                composer.s();
            } else {
                composer.b0(-1454645765);
                composer.s();
            }
            // Needs annotationsVisible to be true and a box. The select callback captures the
            // visibility holder, pagesState, scope and pageIndex. The remove callback holds the
            // box and is rebuilt when composer.h(pdfBox) returns true.
            if ((Boolean) annotationsVisible.getValue() && pdfBox != null) {
                composer.b0(-1454573814);
                List boxMarks = pdfBox.getMarks();
                boolean marksChanged = composer.h(scope) | composer.f(pageIndex);
                Object rememberedMarkSelect = composer.O();
                if (marksChanged || rememberedMarkSelect == empty) {
                    rememberedMarkSelect = new QuadCallback(annotationsVisible, pagesState, scope, pageIndex, 14);
                    composer.l0(rememberedMarkSelect);
                }
                pv1 markSelect = (pv1) rememberedMarkSelect;
                boolean boxChanged = composer.h(pdfBox);
                Object rememberedMarkRemove = composer.O();
                if (boxChanged || rememberedMarkRemove == empty) {
                    rememberedMarkRemove = new BoxCallback(pdfBox, 23);
                    composer.l0(rememberedMarkRemove);
                }
                pv1 markRemove = (pv1) rememberedMarkRemove;
                Object rememberedMarksDismiss = composer.O();
                if (rememberedMarksDismiss == empty) {
                    rememberedMarksDismiss = new ReadingAction(annotationsVisible, 16);
                    composer.l0(rememberedMarksDismiss);
                }
                ReadingComponents.MarksDialog(boxMarks, markSelect, markRemove, (nv1) rememberedMarksDismiss, composer,
                        3072);
                composer.s();
            } else {
                composer.b0(-1453973189);
                composer.s();
            }
            composer.r();
        } else {
            composer.U();
        }
        // The same ca7.a is returned whether the body ran or composer.U was taken.
        return ca7.a;
    }
}
