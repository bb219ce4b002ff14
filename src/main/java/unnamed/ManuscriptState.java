package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * The manuscript pane's state: whether the manuscript shows beside the paper, a message about it,
 * what the viewer offers, and opening, restoring (ContinuationTask 22) and editing the manuscript.
 */
public final class ManuscriptState {
    /** The types of the documents that open as manuscripts: DOCX, DOC and ODT. */
    public static final String[] MIME_TYPES = {
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/msword",
            "application/vnd.oasis.opendocument.text"};

    public final PageHost pageHost;
    public final Context context;
    public final CoroutineScope scope;
    public final ThemeColumnController themeColumnController;
    /** Whether the manuscript is shown beside the paper (the reader's manuscript column setting). */
    public final MutableState<Boolean> visible = AppSettings.readerManuscriptColumnVisible;
    /** A message about the manuscript (it could not be opened), or null. */
    public final MutableState<String> message = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /** What the viewer offers for the manuscript. */
    public final ManuscriptConfig config;
    /** Opens the system's document picker for a manuscript; the page body sets it on each run. */
    public SimpleCallback launchPicker;

    public ManuscriptState(PageHost pageHost, Context context, CoroutineScope scope, ThemeColumnController themeColumnController) {
        this.pageHost = pageHost;
        this.context = context;
        this.scope = scope;
        this.themeColumnController = themeColumnController;
        Intent edit = new Intent(Intent.ACTION_EDIT).setType(MIME_TYPES[0]);
        this.config = new ManuscriptConfig(!context.getPackageManager().queryIntentActivities(edit, PackageManager.MATCH_DEFAULT_ONLY).isEmpty());
    }

    /**
     * Opens the manuscript at uri and shows it through the shared importer
     * (DocumentImporter.grantUriAccess). A document that cannot be opened leaves a message.
     */
    public void open(Uri uri) {
        DocumentImporter importer = ManuscriptRegistry.importer;
        String name = displayName(uri);
        if (importer == null || name == null) {
            message.setValue(context.getString(com.bradania.mendeley.R.string.library_open_failed, uri.toString()));
            return;
        }
        DocumentImportPartsKt.importManuscript(this, importer, uri, name);
    }

    /** Opens the manuscript in an app that edits it. */
    public void edit() {
        String key = AppSettings.manuscriptUri.getValue();
        if (key == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.parse(key), context.getContentResolver().getType(Uri.parse(key)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The name the document provider gives uri, or null when it has none. */
    String displayName(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    /** What the manuscript viewer offers: allowEdit when an app on the device edits manuscripts. */
    public static final class ManuscriptConfig {
        public final boolean allowEdit;

        public ManuscriptConfig(boolean allowEdit) {
            this.allowEdit = allowEdit;
        }
    }
}
