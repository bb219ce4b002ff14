package unnamed;

import com.bradania.mendeley.R;

/**
 * Kind 22, keyed on a storage request made while the account has no WebDAV server stored: it ends
 * the request, runs onDone (if any), says in the status line how to add a server and opens the
 * server's setup form.
 */
public final class StorageEffect implements BiCallback {
    public final LibraryViewModel viewModel;
    public final Action onDone;
    public final int kind;

    public StorageEffect(LibraryViewModel viewModel, Action onDone, Object continuation, int kind) {
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 22:
            default:
                viewModel.storageRequest.setValue(null);
                if (onDone != null) {
                    onDone.invoke();
                }
                viewModel.showMessage(viewModel.getAppContext().getString(R.string.webdav_add_hint));
                WebDavSetupScreen.open.setValue(true);
                return ca7.a;
        }
    }
}
