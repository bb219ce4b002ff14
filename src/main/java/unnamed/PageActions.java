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

    /** The selected text, of a text range or of the page view's selection; null while nothing is selected. */
    public String selectedText() {
        Object selection = controller.getCurrentSelection();
        if (selection instanceof SelectionBounds) {
            return ((SelectionBounds) selection).text;
        }
        return selection instanceof SelectionRange ? ((SelectionRange) selection).getText() : null;
    }

    /** Copies the selected text to the clipboard and ends the selection. */
    public void copySelection() {
        String text = selectedText();
        if (text == null) {
            return;
        }
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        PageAnnotationLayerKt.dropSelection(controller);
    }

    /** Offers the selected text to the apps that take shared text. */
    public void shareSelection() {
        String text = selectedText();
        if (text == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
