/*
 * Zero-argument callback whose kind picks one read or one action on an AnnotationController.
 * Reading kinds return a field or state of the controller, such as the document, its metadata,
 * page sizes, ink bytes or annotations. Acting kinds change controller state, launch work in the
 * controller's scope or record stylus analytics, and then return Unit. Several kinds share a
 * result: 4, 6, 9, 17 and 27 all return the document, and 20 and 24 both update ink strokes.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorStateAccessor implements Function0 {
    public final AnnotationController viewModel;

    /**
     * kind is fixed at construction. Any value outside 0 to 28 takes the default branch.
     */
    public EditorStateAccessor(AnnotationController annotationController, int kind) {
        this.kind = kind;
        this.viewModel = annotationController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.viewModel.pageSizes;
            case 1: {
                DocumentMeta meta = this.viewModel.documentMeta;
                // Without metadata the title is null rather than a failure.
                if (meta != null) {
                    return meta.title;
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
                TranslationPatchSet layout = this.viewModel.pageLayout;
                // The page layout is returned when it is set. The hover annotation state is read
                // only when the layout is null.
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
                // A search starts only when pending text and a current selection both exist. The
                // query is set to null before startSearch runs.
                if (pendingText != null && this.viewModel.getCurrentSelection() != null) {
                    this.viewModel.setSearchQuery(null);
                    this.viewModel.startSearch(pendingText);
                }
                return Unit.INSTANCE;
            }
            case 12:
                return this.viewModel.gestureState.current();
            case 13: {
                AnnotationController annotationController = this.viewModel;
                // Launches ControllerEffect variant 1 in the controller's scope and returns
                // without waiting for it.
                CoroutineBuilders.launch(annotationController.scope, null, null, new ControllerEffect(annotationController, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 14:
                return this.viewModel.annotationStore.getInkBytes();
            case 15:
                this.viewModel.currentPage++;
                return Unit.INSTANCE;
            case 16: {
                AnnotationController controller = this.viewModel;
                // Offsets are replaced by the empty map first, and then effect 2 is launched in
                // the controller's scope.
                controller.pageOffsets = EmptyMaps.INSTANCE;
                CoroutineBuilders.launch(controller.scope, null, null, new ControllerEffect(controller, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 17:
                return this.viewModel.document;
            case 18:
                return this.viewModel.getAnnotationSyncManager().status;
            case 19: {
                AnnotationController controller = this.viewModel;
                controller.setVisiblePages(controller.annotationStore.visiblePages());
                return Unit.INSTANCE;
            }
            case 20:
                this.viewModel.updateInkStrokes();
                return Unit.INSTANCE;
            case 21: {
                AppSettings settings = AppSettings.INSTANCE;
                // Behaviour follows the ordinal of the stylus button setting. Ordinal 0 handles an
                // eraser gesture, 1 switches between pen and eraser, and 2 does nothing. Any other
                // ordinal reports an unmatched branch and returns null.
                int ordinal = ((StylusButton) AppSettings.stylusButton.getValue()).ordinal();
                if (ordinal == 0) {
                    AnnotationController controller = this.viewModel;
                    // When isRtl is true, eraser mode is enabled. Otherwise pen mode is enabled
                    // only if pen or highlight is active; when neither holds, nothing is changed
                    // and nothing is tracked.
                    if (controller.isRtl()) {
                        Analytics.instance.trackPencilGesture(PencilAction.ERASER);
                        controller.enableEraserMode();
                    } else if (controller.isPenActive() || controller.isHighlightActive()) {
                        Analytics.instance.trackPencilGesture(PencilAction.ERASER);
                        controller.enablePenMode();
                    }
                    return Unit.INSTANCE;
                }
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    return Unit.INSTANCE;
                }
                Analytics.instance.trackPencilGesture(PencilAction.PREVIOUS);
                AnnotationController controller = this.viewModel;
                // isRtl is read before the mode changes and stored in bookmarkedFlag afterwards.
                // Example: with the flag null and isRtl true, eraser mode is enabled and the flag
                // becomes TRUE, so the next call enables pen mode.
                boolean wasRtl = controller.isRtl();
                Boolean bool = controller.bookmarkedFlag;
                if (EqualityUtils.equal(bool, Boolean.TRUE)) {
                    controller.enablePenMode();
                } else if (EqualityUtils.equal(bool, Boolean.FALSE)) {
                    controller.enableEraserMode();
                } else if (bool != null) {
                    Errors.noWhenBranchMatched();
                    return null;
                } else {
                    if (controller.isRtl()) {
                        controller.enableEraserMode();
                    } else {
                        controller.enablePenMode();
                    }
                }
                controller.bookmarkedFlag = Boolean.valueOf(wasRtl);
                return Unit.INSTANCE;
            }
            case 22:
                this.viewModel.isLoading = false;
                return Unit.INSTANCE;
            case 23: {
                MendeleySyncContext client = this.viewModel.syncContext;
                // Without a sync context the result is null.
                if (client != null) {
                    return client.documentId;
                }
                return null;
            }
            case 24:
                this.viewModel.updateInkStrokes();
                return Unit.INSTANCE;
            case 25: {
                AnnotationController controller = this.viewModel;
                // Clears the current selection first, then the selected highlight.
                controller.clearSelection();
                controller.clearSelectedHighlight();
                return Unit.INSTANCE;
            }
            case 26: {
                AnnotationSyncEngine engine = this.viewModel.annotationSyncEngine;
                SnapshotStateList pendingItems = engine.pendingItems;
                // The pending list and the staged list are each filtered with their own
                // AccessorFunction predicate, and the engine refreshes once after both removals.
                CollectionExt.removeMatching(new AccessorFunction(20), pendingItems);
                SnapshotStateList stagedItems = engine.stagedItems;
                CollectionExt.removeMatching(new AccessorFunction(21), stagedItems);
                engine.refresh();
                return Unit.INSTANCE;
            }
            case 27:
                return this.viewModel.document;
            case 28:
                return this.viewModel.annotationStore.getAnnotations();
            default:
                // Any other kind passes -1 to pageSelection.select.
                this.viewModel.pageSelection.select(-1);
                return Unit.INSTANCE;
        }
    }

    public final int kind;

}
