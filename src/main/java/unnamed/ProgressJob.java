package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Jobs that post their progress, by kind. Kind 2 indexes the page texts of every PDF of a search
 * data source into its page_text table (page numbers from 0), on the IO dispatcher. After each
 * file the progress box gets (files done, files in all) as a CacheEntry and the clock the time.
 * A file that cannot be read keeps the rows it had and the job goes on; the rows of files that
 * are no longer in the source are dropped first.
 */
public final class ProgressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchDataSource source;
    public final MutableStateBox progress;
    public final ClockHolder clock;
    public final int kind;
    private int label;

    public ProgressJob(SearchDataSource source, MutableStateBox progress, ClockHolder clock, Continuation completion, int kind) {
        super(2, completion);
        this.source = source;
        this.progress = progress;
        this.clock = clock;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProgressJob(this.source, this.progress, this.clock, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProgressJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (this.kind != 2) {
                    throw new IllegalStateException("no progress job of kind " + this.kind);
                }
                this.label = 1;
                Object done = BuildersKt.withContext(Dispatchers.getIO(), new Function2<Object, Object, Object>() {
                    @Override
                    public Object invoke(Object scope, Object continuation) {
                        indexAll();
                        return Unit.INSTANCE;
                    }
                }, this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private void indexAll() {
        List<File> files = this.source.fetch();
        SQLiteDatabase db = this.source.database.getWritableDatabase();
        int total = files.size();
        dropGone(db, files);
        for (int i = 0; i < total; i++) {
            index(db, files.get(i));
            this.progress.setValue(new CacheEntry(Integer.valueOf(i + 1), Integer.valueOf(total)));
            this.clock.setTime(SystemClock.uptimeMillis());
        }
    }

    /** Deletes the rows of the paths that are not among files. */
    private static void dropGone(SQLiteDatabase db, List<File> files) {
        List<String> kept = new ArrayList<>();
        for (File file : files) {
            kept.add(file.getPath());
        }
        List<String> gone = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT path FROM page_text", null)) {
            while (cursor.moveToNext()) {
                if (!kept.contains(cursor.getString(0))) {
                    gone.add(cursor.getString(0));
                }
            }
        }
        for (String path : gone) {
            db.execSQL("DELETE FROM page_text WHERE path = ?", new Object[]{path});
        }
    }

    /** Replaces the rows of file with one row per page text. */
    private static void index(SQLiteDatabase db, File file) {
        String path = file.getPath();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM page_text WHERE path = ?", new Object[]{path});
            try (PDDocument document = Loader.loadPDF(file)) {
                PDFTextStripper stripper = new PDFTextStripper();
                int pages = document.getNumberOfPages();
                for (int page = 0; page < pages; page++) {
                    stripper.setStartPage(page + 1);
                    stripper.setEndPage(page + 1);
                    String body = stripper.getText(document);
                    db.execSQL("INSERT INTO page_text(path, page, body) VALUES (?, ?, ?)", new Object[]{path, String.valueOf(page), body});
                }
            }
            db.setTransactionSuccessful();
        } catch (IOException e) {
            AppLog.warn("search", "cannot index a file", e.getClass().getSimpleName());
        } finally {
            db.endTransaction();
        }
    }
}
