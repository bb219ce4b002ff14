/*
 * The fields hold saved locals between suspensions. Resuming stores the delivered value in result,
 * sets a flag bit and re-enters buildExport with this object as its only non-null argument.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the locals of PaperTranslationExport.buildExport between suspensions so a resumed call can
 * continue where it stopped.
 */
public final class ContinuationProcessorState extends ContinuationBase {
    public File tempFile;
    public int index;
    public Object result;
    public int resultFlags;
    public Context context;
    public ExportParams params;
    public String name;
    public String label;
    public ContentSource source;
    public String path;
    public List items;
    public ExportTarget target;
    public Locale locale;
    public String code;
    public List entries;
    public Map values;
    public PageLayout layout;
    public RenderSettings settings;
    public List pages;
    public ExportSession session;
    public List parts;
    public String suffix;
    public File outputFile;
    public final PaperTranslationExport exporter;

    public ContinuationProcessorState(PaperTranslationExport translationExporter, ContinuationBase continuationBase) {
        super(continuationBase);
        this.exporter = translationExporter;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resultFlags before re-entering, marking this object as one being
        // resumed; the lower bits are kept as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        // The nine leading arguments are all null, so this state object is the only thing carrying
        // data into the resumed call.
        return this.exporter.buildExport(null, null, null, null, null, null, null, null, null, this);
    }
}
