package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

/**
 * The actions the reader offers on the text selected in controller's pane: copying it and sharing
 * it, with the reader's context. scope is the page body's, for actions that outlast a click.
 */
public final class PageActions {
    public final AnnotationController controller;
    public final Context context;
    public final TaskScope scope;

    public PageActions(AnnotationController controller, Context context, TaskScope scope) {
        this.controller = controller;
        this.context = context;
        this.scope = scope;
    }

    /** The selected text range, or null while nothing is selected. */
    public SelectionRange selection() {
        Object selection = controller.getCurrentSelection();
        return selection instanceof SelectionRange ? (SelectionRange) selection : null;
    }

    /** Copies the selected text to the clipboard and ends the selection. */
    public void copySelection() {
        SelectionRange selection = selection();
        if (selection == null) {
            return;
        }
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, selection.getText()));
        controller.clearSelection();
    }

    /** Offers the selected text to the apps that take shared text. */
    public void shareSelection() {
        SelectionRange selection = selection();
        if (selection == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, selection.getText());
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
