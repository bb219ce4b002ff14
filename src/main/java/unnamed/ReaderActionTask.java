/*
 * Zero-argument callback that picks reader navigation or back handling on an AnnotationController
 * from a fixed id. Ids 0 and 4 reset reader state and return Unit. Ids 1, 2, 3, 5 and 6 navigate
 * or scroll and return true, and every other id runs back handling and returns true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReaderActionTask implements Function0 {
   public final int id;
   public final AnnotationController viewModel;

   public ReaderActionTask(AnnotationController viewModel, int id) {
      this.id = id;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      Unit unit = Unit.INSTANCE;
      AnnotationController viewModel = this.viewModel;
      boolean handled;
      switch(id) {
      case 0:
         AnnotationController.resetReaderState(viewModel);
         return unit;
      case 1:
         viewModel.navigator.nextPage(true);
         handled = true;
         break;
      case 2:
         viewModel.navigator.previousPage(true);
         handled = true;
         break;
      case 3:
         viewModel.navigator.firstPage();
         handled = true;
         break;
      case 4:
         AnnotationController.resetReaderState(viewModel);
         return unit;
      case 5:
         viewModel.navigator.lastPage();
         handled = true;
         break;
      case 6:
         AnnotationController typeField = viewModel.store.typeField;
         int currentPage = viewModel.pageState.currentPage;
         // Scrolls the host's scroller to the page number held as current in the page state.
         typeField.host.scroller.scrollTo(currentPage);
         handled = true;
         break;
      default:
         // When the text selection is inactive, the back task runs. When it is active and the
         // reader is not locked, the selection's dismiss listener is called if set. When it is
         // active and locked, nothing happens, yet true is still returned.
         AnnotationController.TextSelection store = viewModel.store;
         BackTask backTask = viewModel.backTask;
         boolean locked = viewModel.locked;
         if (!store.isActive()) {
            BackTask.run(backTask);
         } else if (!locked) {
            Callback callback = store.callback;
            if (callback != null) {
               ((Listener)callback).onDismiss();
            }
         }

         return Boolean.TRUE;
      }

      return handled;
   }
}
