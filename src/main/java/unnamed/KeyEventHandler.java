package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class KeyEventHandler implements KeyHandler, ValueListener {

    public final po3 valueHolder;

    @Override
    public final void onValueChanged(Object value) {
        ((pv1) valueHolder.getValue()).invoke(value);
    }

    public KeyEventHandler(po3 holder) {
        this.valueHolder = holder;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent2 keyEvent, KeyEventFlags flags) {
        EditorState state = (EditorState) valueHolder.getValue();
        yv0 scope = state.scope;
        SelectionState2 selectionState = state.selection;
        int[] progress = state.progress;
        UndoManager undoManager = state.undo;
        po3 flagState = state.flagState;
        po3 queryState = state.queryState;
        vc6 linkMap = state.linkMap;
        tt2 textField = state.textBuffer;
        vc6 resultsState = state.resultsState;
        AnnotationController controller = state.controller;
        po3 selectedRange = state.selectedRange;
        // Commands are dispatched by key command.
        switch (keyEvent) {
            case TOGGLE_SEARCH:
                if (PdfSearchScreen.readEnabledState(flagState)) {
                    PdfSearchScreen.logReadingProgress(progress, queryState);
                    flagState.setValue(Boolean.FALSE);
                    queryState.setValue("");
                } else {
                    flagState.setValue(Boolean.TRUE);
                    state.highlightFlag.setValue(Boolean.TRUE);
                }
                return true;
            case NEXT_PAGE:
                return state.turnPage(1);
            case PREVIOUS_PAGE:
                return state.turnPage(-1);
            case ZOOM_IN:
                state.setZoom(0.1f, false);
                return true;
            case ZOOM_OUT:
                state.setZoom(-0.1f, false);
                return true;
            case ZOOM_RESET:
                state.setZoom(0.0f, true);
                return true;
            case COPY_CITATION_WITH_PAGE:
                ReadingSelection range8 = (ReadingSelection) selectedRange.getValue();
                if (range8 == null || controller == null) {
                    return false;
                }
                CitationEntry existing8 = MutationFactory.buildCitation(range8, (QuoteAnchor) ((Map) linkMap.getValue()).get(range8.block.id), controller.getActiveTool());
                if (existing8 != null) {
                    controller.copyCitationWithPage(existing8, ReadingMode.READING, Key.KEYBOARD);
                    selectedRange.setValue(null);
                    return true;
                }
                return false;
            case COPY_CITATION:
                ReadingSelection range7 = (ReadingSelection) selectedRange.getValue();
                if (range7 == null || controller == null) {
                    return false;
                }
                CitationEntry existing7 = MutationFactory.buildCitation(range7, (QuoteAnchor) ((Map) linkMap.getValue()).get(range7.block.id), controller.getActiveTool());
                if (existing7 != null) {
                    controller.copyCitation(existing7, ReadingMode.READING, Key.KEYBOARD);
                    selectedRange.setValue(null);
                    return true;
                }
                return false;
            case FIND_SIMILAR:
                ReadingSelection range6 = (ReadingSelection) selectedRange.getValue();
                if (range6 == null) {
                    return false;
                }
                ContentBlock cb6 = range6.block;
                if (controller != null) {
                    RelatedPassages session = controller.annotationSession;
                    if (session != null) {
                        QuoteAnchor quote6 = (QuoteAnchor) ((Map) linkMap.getValue()).get(cb6.id);
                        ActionRequest req = new ActionRequest(quote6, cb6, null, 1);
                        return session.runAction(SelectionAction.SELECTION, ReadingMode.READING, req);
                    }
                }
                return false;
            case SHOW_SELECTION_IN_PDF:
                ReadingSelection range5 = (ReadingSelection) selectedRange.getValue();
                if (range5 == null) {
                    return false;
                }
                dw1 handler = state.handler;
                if (handler == null) {
                    return false;
                }
                handler.invoke(range5, PdfSearchScreen.buildHighlightSegments(range5, (QuoteAnchor) ((Map) linkMap.getValue()).get(range5.block.id)));
                selectedRange.setValue(null);
                return true;
            case TOGGLE_READ_ALOUD:
                List list4 = (List) resultsState.getValue();
                if (list4 == null) {
                    return false;
                }
                if (undoManager.isEditing()) {
                    undoManager.finishEdit();

                } else {
                    List items4 = new ArrayList(wj0.d(list4, 10));
                    Iterator blockIterator = list4.iterator();
                    while (blockIterator.hasNext()) {
                        ContentBlock cb = (ContentBlock) blockIterator.next();
                        items4.add(new NodeCopy(cb.id, cb.text, cb.label, cb.sourceId));
                    }
                    ContentBlock nodeRef = ListLayoutUtils.findAnchorItem(textField, list4);
                    String anchorId = nodeRef != null ? nodeRef.id : null;
                    ReadingSelection sel = (ReadingSelection) selectedRange.getValue();
                    CacheEntry prev = sel != null ? new CacheEntry(sel.block.id, sel.start) : null;
                    UndoManager.recordEdit(undoManager, items4, anchorId, prev);

                }
                return true;
            case TOGGLE_TOOLBAR:
                if (controller != null && !((Boolean) controller.highlightState2.getValue())) {
                    controller.setToolbarVisible(!controller.canNavigateLinks());
                    return true;
                }
                return false;
            case SCROLL_UP:
                return state.scrollBy(-0.9f);
            case SCROLL_DOWN:
                return state.scrollBy(0.9f);
            case JUMP_BACK:
                return state.jumpPage(-1);
            case JUMP_FORWARD:
                return state.jumpPage(1);
            case SCROLL_TO_TOP:
                if ((List) resultsState.getValue() == null) {
                    return false;
                }
                yx9.c(scope, null, null, new SuspendBlockRunner(textField, null, 28), 3);
                return true;
            case SCROLL_TO_END:
                List readResults = (List) resultsState.getValue();
                if (readResults == null) {
                    return false;
                }
                yx9.c(scope, null, null, new ReadLoop(textField, readResults, null, 16), 3);
                return true;
            case TOGGLE_HIGHLIGHT:
                return state.toggleMarkup("highlight");
            case TOGGLE_UNDERLINE:
                return state.toggleMarkup("underline");
            case CLEAR_SELECTION:
                if (selectionState != null && selectionState.target.hasSelection()) {
                    selectionState.clearSelection();
                    return true;
                }
                return false;
            case DISMISS_SELECTION:
                if (selectionState != null && selectionState.target.hasSelection()) {
                    selectionState.dismissSelection();
                    return true;
                }
                return false;
            case TOGGLE_BOOKMARK:
                List bookmarkResults = (List) resultsState.getValue();
                if (bookmarkResults != null) {
                    ContentBlock item4 = (ContentBlock) vj0.F(textField.g(), bookmarkResults);
                    if (item4 == null || controller == null) {
                        return false;
                    }
                    String blockId4 = item4.id;
                    String label7 = item4.label;
                    if (label7 == null) {
                        label7 = item4.caption;
                    }
                    if (label7 == null) {
                        label7 = "";
                    }
                    controller.toggleBookmarkNote(blockId4, item4.pageNumber, label7);
                    return true;
                }
                return false;
            case BACK:
                if (undoManager.isEditing()) {
                    undoManager.finishEdit();
                    return true;
                }
                ReadingSelection panel5 = (ReadingSelection) selectedRange.getValue();
                if (panel5 != null) {
                    selectedRange.setValue(null);
                    return true;
                } else if (PdfSearchScreen.readEnabledState(flagState)) {
                    PdfSearchScreen.logReadingProgress(progress, queryState);
                    flagState.setValue(Boolean.FALSE);
                    queryState.setValue("");
                    return true;
                } else {
                    return false;
                }
        }
        return false;
    }
}
