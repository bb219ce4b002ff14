package unnamed;

import kotlin.jvm.functions.Function2;

/** The message shown after a full library sync, re-rendered while the counts change. */
public final class SyncSummary {
    /** Renders the message from the document and folder counts. */
    private final Function2<? super Integer, ? super Integer, String> formatter;
    /** The summary last shown; null until one is. */
    public String lastMessage;

    public SyncSummary(Function2<? super Integer, ? super Integer, String> formatter) {
        this.formatter = formatter;
    }

    public String format(int documentCount, int folderCount) {
        return formatter.invoke(documentCount, folderCount);
    }
}
