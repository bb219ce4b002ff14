/*
 * One-argument callback that picks one of several library-screen actions on a LibraryViewModel
 * from a fixed integer id, so one class serves many lambdas. The argument's expected type depends
 * on the id: a String, a PendingImport or a List. Most branches return Unit. Id 0 returns a
 * formatted string, and ids 6 and above 8 return a new LibrarySubscription.
 */
package unnamed;

import com.bradania.mendeley.R;

import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LibraryActionHandler implements Function1 {
   public final int id;
   public final LibraryViewModel fragment;

   public LibraryActionHandler(LibraryViewModel fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object it) {
      int id = this.id;
      LibraryViewModel viewModel = this.fragment;
      switch(id) {
      // Formats the cite-done resource string with the argument and returns the text to the caller
      // without showing it.
      case 0: {
         Object[] args = new Object[]{(String)it};
         String text = viewModel.getAppContext().getString(R.string.cite_done_key, args);
         return text;
      }
      case 1: {
         Object[] args = new Object[]{(String)it};
         viewModel.showMessage(viewModel.getAppContext().getString(R.string.library_watched_importing, args));
         return Unit.INSTANCE;
      }
      case 2: {
         PendingImport item = (PendingImport)it;
         LibraryViewModel.Companion cache = LibraryViewModel.Companion;
         viewModel.setPendingImport(item);
         return Unit.INSTANCE;
      }
      case 3:
         viewModel.showMessage((String)it);
         return Unit.INSTANCE;
      case 4: {
         PendingImport item = (PendingImport)it;
         LibraryViewModel.Companion cache = LibraryViewModel.Companion;
         viewModel.setPendingImport(item);
         return Unit.INSTANCE;
      }
      // Appends the incoming items to the queue and publishes the new queue size. An upload starts
      // only when none is running and no pending-upload dialog is set, so items added during an
      // upload wait their turn.
      case 5: {
         List incoming = (List)it;
         viewModel.showSheet(null);
         kotlin.collections.ArrayDeque queue = viewModel.getUploadQueue();
         queue.addAll(incoming);
         int size = queue.size();
         viewModel.getUploadQueueSize().setIntValue(size);
         if (!viewModel.isUploading() && viewModel.getPendingUploadDialog() == null) {
            viewModel.startNextUpload();
         }

         return Unit.INSTANCE;
      }
      // Stores the view model as the cached library through a weak reference, then reads and
      // clears the one-shot refresh flag. Clearing it before checking means a second call does not
      // select RECENT_ADDED again.
      case 6: {
         DefaultAuthSettings.cachedLibrary = new WeakReference<>(viewModel);
         boolean pending = DefaultAuthSettings.refreshPending;
         DefaultAuthSettings.refreshPending = false;
         if (pending) {
            viewModel.selectLibraryFilter(LibraryFilter.RECENT_ADDED);
         }

         return new LibrarySubscription(viewModel, 1);
      }
      case 7:
         viewModel.logSearch();
         return Unit.INSTANCE;
      case 8:
         viewModel.getSearchQueryState().setValue((String)it);
         return Unit.INSTANCE;
      default:
         return new LibrarySubscription(viewModel, 0);
      }
   }
}
