/*
 * Zero-argument action bound to one AnnotationController, with variant choosing which controller
 * operation invoke runs. Most variants change controller or settings state and return ca7.a;
 * variant 2 returns a new LoadedPages snapshot and variant 26 returns a Boolean. Variants 9 and 13
 * launch a ControllerEffect in the controller's scope instead of doing their work inline.
 */
package unnamed;

import java.util.ArrayList;
import kotlinx.coroutines.Job;

public final class PresenterAction implements nv1 {
    public final int variant;
    public final AnnotationController presenter;

    public PresenterAction(AnnotationController annotationController, int i) {
        this.variant = i;
        this.presenter = annotationController;
    }

    /**
     * Always selects variant 12; only the controller is kept.
     */
    public PresenterAction(AnnotationController annotationController, ThemeColumnController themeColumnController) {
        this.variant = 12;
        this.presenter = annotationController;
    }

    @Override
    public final Object invoke() {
        ca7 unit = ca7.a;
        AnnotationController annotationController = this.presenter;
        int i = this.variant;
        boolean z2 = false;
        switch (i) {
            case 0:
                annotationController.caches.select(1);
                break;
            case 1:
                annotationController.caches.setOpen(false);
                break;
            case 2:
                // Reads the current gesture state and line style at call time, so each invoke
                // yields a fresh snapshot.
                return new LoadedPages(annotationController.annotationStore, annotationController.gestureState.current(), annotationController.lineStyle.current());
            case 3:
                SyncController syncController = annotationController.getAnnotationSyncManager();
                // Variants 3 and 4 both clear any pending sync error first; 3 then pauses
                // auto-sync, while 4 enables it and requests a manual sync at once.
                syncController.getErrorFlow().setValue(null);
                syncController.setAutoSyncPaused(true);
                break;
            case 4:
                SyncController syncController2 = annotationController.getAnnotationSyncManager();
                syncController2.getErrorFlow().setValue(null);
                syncController2.setAutoSyncEnabled(true);
                syncController2.requestSync(false, EditMode.MANUAL, true);
                break;
            case 5:
                annotationController.setSearchQuery(null);
                break;
            case 6:
                annotationController.disarmMarker();
                break;
            case 7:
                annotationController.disarmPlacement();
                break;
            case 8:
                annotationController.disarmRectSelect();
                break;
            case 9:
                CoroutineBuilders.launch(annotationController.scope, null, null, new ControllerEffect(annotationController, null, 7), 3);
                break;
            case 10:
                annotationController.toggleBookmark();
                break;
            case 11:
                annotationController.documentController.state.setValue(Boolean.TRUE);
                break;
            case 12:
                // Toggles caches open. Opening also hides both side columns: the theme column
                // counts as visible if its setting says so or, when that setting is null, on a
                // desktop device. The manuscript setting is unboxed directly, so it must be
                // non-null. E.g. closed, theme setting null, desktop: the theme column is hidden,
                // then caches open.
                boolean zE = annotationController.caches.isOpen();
                boolean z3 = !zE;
                if (!zE) {
                    Boolean bool = (Boolean) AppSettings.readerThemeColumnVisible.getValue();
                    if (bool != null) {
                        z2 = bool.booleanValue();
                    } else if (AppSettings.deviceType() == DeviceType.DESKTOP) {
                        z2 = true;
                    }
                    if (z2) {
                        AppSettings.setReaderThemeColumnVisible(false);
                    }
                    if (((Boolean) AppSettings.readerManuscriptColumnVisible.getValue()).booleanValue()) {
                        AppSettings.setReaderManuscriptColumnVisible(false);
                    }
                }
                annotationController.caches.setOpen(z3);
                break;
            case 13:
                CoroutineBuilders.launch(annotationController.scope, null, null, new ControllerEffect(annotationController, null, 10), 3);
                break;
            case 14:
                annotationController.drawFlow.setValue(null);
                // Variants 14 and 22 behave identically: clear drawFlow and record a cancelled
                // package import with count 0.
                Analytics.instance.trackImportCompleted(ImportKind.PACKAGE, ImportOutcome.CANCELLED, 0);
                break;
            case 15:
                // Cancels a running citation job, if any, before the comment state is cleared.
                Job job = annotationController.citationJob;
                if (job != null) {
                    job.cancel(null);
                }
                annotationController.commentState.setValue(null);
                break;
            case 16:
                ((qg4) annotationController.annotationSession.current).setValue(null);
                break;
            case 17:
                annotationController.dispatchAction(EditMode.MANUAL);
                break;
            case 18:
                annotationController.isDrawing.setValue(Boolean.FALSE);
                break;
            case 19:
                // The first call only disarms ink; with ink already off, caches are closed.
                if (annotationController.isInkArmed()) {
                    annotationController.setInkArmed(false);
                } else {
                    annotationController.caches.setOpen(false);
                }
                break;
            case 20:
                annotationController.setInkArmed(false);
                break;
            case 21:
                annotationController.setInkArmed(!annotationController.isInkArmed());
                break;
            case 22:
                annotationController.drawFlow.setValue(null);
                Analytics.instance.trackImportCompleted(ImportKind.PACKAGE, ImportOutcome.CANCELLED, 0);
                break;
            case 23:
                annotationController.documentController.reset();
                annotationController.clearDocumentState();
                break;
            case 24:
                // Shared by 24 and 27: the toolbar is shown only when links cannot be navigated.
                annotationController.setToolbarVisible(!annotationController.canNavigateLinks());
                break;
            case 25:
                annotationController.startMarkerMode();
                break;
            case 26:
                // Null-guarded, so a null controller yields false here instead of throwing.
                return Boolean.valueOf(annotationController != null && annotationController.isTextSelectable());
            case 27:
                annotationController.setToolbarVisible(!annotationController.canNavigateLinks());
                break;
            default:
                // Reached by every variant above 27 or below 0: translates the selected citation
                // in PDF reading mode, doing nothing when no citation is selected or its key is
                // null.
                ArrayList sharedItems = AnnotationController.sharedItems;
                annotationController.getClass();
                CitationEntry citationEntry = annotationController.selectedCitation();
                if (citationEntry != null) {
                    String id = citationEntry.citationKey;
                    if (id != null) {
                        annotationController.translateSelection(id, ReadingMode.PDF);
                    }
                }
                break;
        }
        return unit;
    }
}
