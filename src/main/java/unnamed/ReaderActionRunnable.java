/*
 * Zero-argument callback that picks one of many reader-screen actions on an AnnotationController
 * from a fixed integer id, so one class backs many lambdas. Most branches act and return Unit.
 * Some return a value instead: the citation, the loading state, a line-style snapshot, an
 * availability flag or the document. Branches that need a selected id, a citation or a selection
 * do nothing when it is null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public final class ReaderActionRunnable implements Function0 {
   public final int id;
   public final AnnotationController viewModel;

   public ReaderActionRunnable(AnnotationController viewModel, int id) {
      this.id = id;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      AnnotationController controller = this.viewModel;
      switch(id) {
      // Ids 0 and 1 differ only in the final boolean passed to the launched task. Both clear the
      // selected highlight synchronously before the coroutine is launched.
      case 0: {
         String selectedId = controller.getSelectedId();
         if (selectedId != null) {
            controller.clearSelectedHighlight();
            CoroutineBuilders.launch(controller.scope, null, null, new TaskContinuation2(4, controller, null, selectedId, true), 3);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         String selectedId = controller.getSelectedId();
         if (selectedId != null) {
            controller.clearSelectedHighlight();
            CoroutineBuilders.launch(controller.scope, null, null, new TaskContinuation2(4, controller, null, selectedId, false), 3);
         }

         return Unit.INSTANCE;
      }
      // Uses the hidden-annotation types from app settings as the annotation filter and tags the
      // change with the toolbar key.
      case 2: {
         AppSettings settings = AppSettings.INSTANCE;
         Set filterTypes = (Set)AppSettings.hideScope.getValue();
         controller.setAnnotationFilter(filterTypes, Key.TOOLBAR);
         return Unit.INSTANCE;
      }
      // Reads the current ink state and writes its negation, so each call flips it.
      case 3:
         controller.setInkEnabled(!controller.isInkEnabled());
         return Unit.INSTANCE;
      case 4: {
         Clipboard clipboard = Clipboard.INSTANCE;
         Clipboard.setCopyMode(CopyMode.COPY_WITH_PAGE);
         return Unit.INSTANCE;
      }
      case 5: {
         CitationEntry citation = controller.getCitation();
         if (citation != null) {
            controller.copyCitationWithPage(citation, ReadingMode.PDF, Key.BUTTON);
         }

         return Unit.INSTANCE;
      }
      case 6: {
         CitationEntry citation = controller.getCitation();
         if (citation != null) {
            controller.copyCitation(citation, ReadingMode.PDF, Key.BUTTON);
         }

         return Unit.INSTANCE;
      }
      case 7:
         controller.exportAnnotations();
         return Unit.INSTANCE;
      case 8:
         return controller.getCitation();
      case 9:
         controller.startSearch("highlight");
         return Unit.INSTANCE;
      case 10:
         controller.startSearch("underline");
         return Unit.INSTANCE;
      case 11:
         // Picks eraser mode when isRtl reports true and pen mode otherwise.
         if (controller.isRtl()) {
            controller.enableEraserMode();
         } else {
            controller.enablePenMode();
         }

         return Unit.INSTANCE;
      case 12:
         controller.disarmPenAndEraser();
         return Unit.INSTANCE;
      case 13: {
         String selectedId = controller.getSelectedId();
         if (selectedId != null) {
            controller.deleteAnnotation(selectedId, false);
         }

         return Unit.INSTANCE;
      }
      case 14: {
         String selectedId = controller.getSelectedId();
         if (selectedId != null) {
            controller.selectAnnotation(selectedId);
         }

         return Unit.INSTANCE;
      }
      case 15:
         controller.setDrawingState(null);
         return Unit.INSTANCE;
      case 16: {
         SelectionRange selection = controller.getCurrentSelection();
         if (selection != null) {
            RelatedPassages session = controller.annotationSession;
            session.runAction(SelectionAction.SELECTION, ReadingMode.PDF, new SelectionTask(session, selection, null));
         }

         return Unit.INSTANCE;
      }
      // Ids 17 and 18 both clear the selected citation, just as ids 15 and 20 both clear the
      // drawing state.
      case 17:
         controller.selectedCitation.setValue(null);
         return Unit.INSTANCE;
      case 18:
         controller.selectedCitation.setValue(null);
         return Unit.INSTANCE;
      case 19:
         return controller.getCitation();
      case 20:
         controller.setDrawingState(null);
         return Unit.INSTANCE;
      // Cancels any running page-layout load job before resetting the layout. The close callback
      // is then invoked when set, even if there is no layout state.
      case 21: {
         PageLayoutState state = controller.pageLayout2;
         if (state != null) {
            Job job = state.loadJob;
            if (job != null) {
               job.cancel(null);
            }

            state.layout.reset();
         }

         Function0 callback = controller.closeCallback;
         if (callback != null) {
            callback.invoke();
         }

         return Unit.INSTANCE;
      }
      case 22: {
         PageLayoutState state = controller.pageLayout2;
         if (state != null) {
            Job job = state.loadJob;
            if (job != null) {
               job.cancel(null);
            }

            state.layout.refresh();
         }

         return Unit.INSTANCE;
      }
      case 23:
         return controller.isLoading;
      // Unlike id 22, this refreshes the layout without cancelling the load job first.
      case 24: {
         PageLayoutState state = controller.pageLayout2;
         if (state != null) {
            state.layout.refresh();
         }

         return Unit.INSTANCE;
      }
      case 25:
         controller.activeHighlight.setValue(null);
         return Unit.INSTANCE;
      case 26:
         return controller.lineStyle.snapshot();
      case 27:
         CoroutineBuilders.launch(controller.scope, null, null, new ControllerEffect(controller, null, 4), 3);
         return Unit.INSTANCE;
      // Works out an availability flag. When documentInfo exists, its localOnly flag decides
      // directly. Otherwise the entry stored in the sync catalog preferences under the document
      // meta's cache key is looked up, and its bundled flag decides. A missing meta, a missing
      // context or a blank remote id leaves the flag false.
      case 28: {
         boolean available = false;
         CatalogEntry entry = null;
         DocumentInfo info = controller.documentInfo;
         if (info != null) {
            available = info.localOnly;
         } else {
            DocumentMeta meta = controller.documentMeta;
            if (meta != null) {
               Context context = controller.context;
               if (context != null) {
                  String remoteId = meta.remoteId;
                  if (remoteId != null && !CharSets.isBlank(remoteId)) {
                     Object result;
                     // Any Throwable from reading preferences or decoding the entry is caught and
                     // stored as a FailureResult instead of escaping the callback.
                     try {
                        SharedPreferences preferences = context.getSharedPreferences(PrefsNames.scoped("sync_catalog", PrefsNames.defaultName()), 0);
                        String key = meta.cacheKey();
                        Object stored = preferences.getAll().get(key);
                        String value;
                        // Only a String value under the key is decoded. No value, or a value of
                        // another type, leaves entry null and the result false.
                        if (stored instanceof String) {
                           value = (String)stored;
                        } else {
                           value = null;
                        }

                        if (value != null) {
                           entry = CatalogStore.decode(key, value);
                        }

                        // For example, a stored value that decodes to an entry with bundled true
                        // yields true, while bundled false or a null decode yields false.
                        result = entry != null && entry.bundled;
                     } catch (Throwable e) {
                        result = new FailureResult(e);
                     }

                     // A failed lookup counts as not available
                     available = (Boolean)(result instanceof FailureResult ? Boolean.FALSE : result);
                  }
               }
            }
         }

         return available;
      }
      // Any id above 28 returns the controller's document.
      default:
         return controller.document;
      }
   }
}
