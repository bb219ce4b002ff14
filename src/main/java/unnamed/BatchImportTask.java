package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Imports picked PDFs, by kind. Kind 1 queues each Uri of the list as an upload of the library,
 * named by the file's display name, and starts the first one.
 */
public final class BatchImportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryViewModel viewModel;
    public final List uris;
    public final Context context;
    public final int kind;

    public BatchImportTask(LibraryViewModel viewModel, List uris, Context context, Continuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.uris = uris;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BatchImportTask(this.viewModel, this.uris, this.context, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BatchImportTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.kind != 1) {
            throw new IllegalStateException("no batch import of kind " + this.kind);
        }
        for (Object item : this.uris) {
            Uri uri = (Uri) item;
            this.viewModel.getUploadQueue().addLast(new PendingUpload(displayName(uri), new UploadFile(uri)));
        }
        this.viewModel.getUploadQueueSize().setIntValue(this.viewModel.getUploadQueue().size());
        // As LibraryActionHandler 5: the next upload waits while one runs or its confirm shows.
        if (!this.viewModel.isUploading() && this.viewModel.getPendingUploadDialog() == null) {
            this.viewModel.startNextUpload();
        }
        return Unit.INSTANCE;
    }

    /** The name the provider gives the file, else the last segment of its path. */
    private String displayName(Uri uri) {
        try (Cursor cursor = this.context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // A provider that cannot answer leaves the name to the path.
        }
        String last = uri.getLastPathSegment();
        return last != null ? last : uri.toString();
    }
}
