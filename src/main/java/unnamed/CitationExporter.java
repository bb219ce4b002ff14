package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Copies a document's citation to the clipboard. */
public final class CitationExporter {
    private CitationExporter() {
    }

    /**
     * Builds BibTeX from the document's own fields, as a copied citation is built
     * (TaskVariant.buildCitation), and copies it. BibTeX is the same for every style. Does nothing
     * before the application context is handed over.
     */
    public static void export(Document item, CitationStyle style, CiteMessages messages) {
        Context context = PreferenceHolder.context;
        if (context == null) {
            return;
        }
        messages.show.invoke(messages.busy);
        String bibtex = TaskVariant.buildCitation(ExportFormat.BIBTEX, LatexPayloads.INSTANCE.cachedDocument(item),
                AppSettings.citationKeyForm.getValue());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("BibTeX", bibtex));
        messages.show.invoke(messages.basic);
    }
}
