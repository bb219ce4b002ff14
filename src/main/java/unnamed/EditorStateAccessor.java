package unnamed;

public final class EditorStateAccessor implements NullaryFunction {
    public final AnnotationController viewModel;

    public EditorStateAccessor(AnnotationController annotationController, int kind) {
        this.kind = kind;
        this.viewModel = annotationController;
    }

    @Override
    public final Object invoke() {
        // kind selects what invoke reads or does. Reads return a value, and actions return the
        // unit value.
        switch (this.kind) {
            case 0:
                return this.viewModel.pageSizes;
            case 1: {
                DocumentMeta meta = this.viewModel.documentMeta;
                if (meta != null) {
                    return meta.label;
                }
                return null;
            }
            case 2:
                return this.viewModel.isTextSelectable();
            case 3:
                return this.viewModel.documentMeta;
            case 4:
                return this.viewModel.document;
            case 5:
                return this.viewModel.documentMeta;
            case 6:
                return this.viewModel.document;
            case 7:
                return this.viewModel.gestureState.current();
            case 8: {
                // pageLayout is used when set. Otherwise the current hoverAnnotation value is
                // used.
                TranslationPatchSet layout = this.viewModel.pageLayout;
                if (layout != null) {
                    return layout;
                }
                return (TranslationPatchSet) this.viewModel.hoverAnnotation.getValue();
            }
            case 9:
                return this.viewModel.document;
            case 10:
                return this.viewModel.lineStyle.current();
            case 11: {
                String pendingText = (String) this.viewModel.pendingText.getValue();
                // The search restarts only when there is pending text and also a current
                // selection. The old query is cleared first.
                if (pendingText != null && this.viewModel.getCurrentSelection() != null) {
                    this.viewModel.setSearchQuery(null);
                    this.viewModel.startSearch(pendingText);
                }
                return UnitValue.instance;
            }
            case 12:
                return this.viewModel.gestureState.current();
            case 13: {
                AnnotationController annotationController = this.viewModel;
                CoroutineBuilders.launch(annotationController.scope, null, null, new ScopeBlock(annotationController, null, 1), 3);
                return UnitValue.instance;
            }
            case 14:
                return this.viewModel.annotationStore.latest();
            case 15:
                this.viewModel.currentPage++;
                return UnitValue.instance;
            case 16: {
                AnnotationController controller = this.viewModel;
                // Page offsets are emptied before the refresh block is launched.
                controller.pageOffsets = EmptyMapHolder.INSTANCE;
                CoroutineBuilders.launch(controller.scope, null, null, new ScopeBlock(controller, null, 2), 3);
                return UnitValue.instance;
            }
            case 17:
                return this.viewModel.document;
            case 18:
                return this.viewModel.annotationSyncManager.status;
            case 19: {
                AnnotationController controller = this.viewModel;
                controller.setVisiblePages(controller.annotationStore.visiblePages());
                return UnitValue.instance;
            }
            case 20:
                this.viewModel.updateInkStrokes();
                return UnitValue.instance;
            case 21: {
                AppSettings settings = AppSettings.INSTANCE;
                int ordinal = ((StylusButton) AppSettings.stylusButton.getValue()).ordinal();
                // Ordinal 0 chooses eraser when isRtl is true, and pen when pen or highlight is
                // active. Otherwise nothing changes. Both tracked cases are recorded as ERASER.
                if (ordinal == 0) {
                    AnnotationController controller = this.viewModel;
                    if (controller.isRtl()) {
                        Analytics.instance.trackPencilGesture(PencilGesture.ERASER);
                        controller.enableEraserMode();
                    } else if (controller.isPenActive() || controller.isHighlightActive()) {
                        Analytics.instance.trackPencilGesture(PencilGesture.ERASER);
                        controller.enablePenMode();
                    }
                    return UnitValue.instance;
                }
                // Ordinal 2 does nothing, and any ordinal other than 0, 1 or 2 raises.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        UnreachableBranch.raise();
                        return null;
                    }
                    return UnitValue.instance;
                }
                Analytics.instance.trackPencilGesture(PencilGesture.PREVIOUS);
                AnnotationController controller = this.viewModel;
                // isRtl is read before any mode change, so the stored flag reflects the state
                // before this press.
                boolean wasRtl = controller.isRtl();
                Boolean bool = controller.bookmarkedFlag;
                // TRUE and FALSE pick the mode directly. Only a null flag falls back to the
                // current isRtl.
                if (EqualityUtils.equal(bool, Boolean.TRUE)) {
                    controller.enablePenMode();
                } else if (EqualityUtils.equal(bool, Boolean.FALSE)) {
                    controller.enableEraserMode();
                } else if (bool != null) {
                    UnreachableBranch.raise();
                    return null;
                } else {
                    if (controller.isRtl()) {
                        controller.enableEraserMode();
                    } else {
                        controller.enablePenMode();
                    }
                }
                controller.bookmarkedFlag = Boolean.valueOf(wasRtl);
                return UnitValue.instance;
            }
            case 22:
                this.viewModel.documentLoader.isLoading = false;
                return UnitValue.instance;
            case 23: {
                ClientInfo client = this.viewModel.client;
                if (client != null) {
                    return client.documentId;
                }
                return null;
            }
            case 24:
                this.viewModel.updateInkStrokes();
                return UnitValue.instance;
            case 25: {
                AnnotationController controller = this.viewModel;
                controller.clearSelection();
                controller.clearSelectedHighlight();
                return UnitValue.instance;
            }
            case 26: {
                AnnotationSyncEngine engine = this.viewModel.annotationSyncEngine;
                StateList pendingItems = engine.pendingItems;
                // Matching items are removed from both lists before the engine refreshes.
                CollectionExt.removeMatching(new AccessorFunction(20), pendingItems);
                StateList stagedItems = engine.stagedItems;
                CollectionExt.removeMatching(new AccessorFunction(21), stagedItems);
                engine.refresh();
                return UnitValue.instance;
            }
            case 27:
                return this.viewModel.document;
            case 28:
                return this.viewModel.annotationStore.items;
            default:
                // Every kind above 28 lands here and sets the page selection to -1.
                this.viewModel.pageSelection.select(-1);
                return UnitValue.instance;
        }
    }

    public final int kind;

}
