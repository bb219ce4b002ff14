/*
 * Runs one of thirty background jobs, picked by the integer kind fixed at construction, inside a
 * single coroutine lambda class. create copies the captured pair (first, second) into a fresh
 * instance of the same kind; for some kinds it first stores the incoming value, a coroutine scope
 * or a preferences or layout snapshot, in first. invoke builds that instance and runs
 * invokeSuspend on it once. invokeSuspend switches on kind, and each branch rethrows a failed
 * resume result before doing its work: file copies and writes, HTTP fetches, JSON bookmark files,
 * widget preference and layout rewrites, and catalog matching. Many branches catch their own
 * errors as Failure values and map them to null or a default, and anything else escapes unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.MendeleyApplication;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import androidx.glance.appwidget.proto.LayoutProto;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class BackgroundTask2 extends xi6 implements dw1 {
    /**
     * Selects the job in create, invoke and invokeSuspend alike; any value outside 0 to 28 falls
     * to the default branch of all three switches, and create rebuilds it as kind 29.
     */
    public final int kind;
    /**
     * First captured object. For kinds 4, 5, 8, 10, 13, 14, 16, 17, 23 and 26 it instead holds the
     * value passed to invoke, which create assigns right after construction, so the field cannot
     * be final.
     */
    public Object first;
    /**
     * Second captured object; for the kinds whose first comes from invoke, it is the only object
     * carried over from the original instance into the copy made by create.
     */
    public final Object second;

    /**
     * Leaves first null; create uses this form only for the kinds whose first is filled with the
     * invoke value immediately afterwards.
     */
    public BackgroundTask2(Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.second = second;
    }

    /**
     * Stores both captured objects as given; create uses it to copy first and second unchanged
     * into a new instance of the same kind.
     */
    public BackgroundTask2(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 19 and stores the view model in second and the context in first, the reverse of
     * the argument order, which is the layout that both create and invokeSuspend expect for that
     * kind.
     */
    public BackgroundTask2(LibraryViewModel viewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.kind = 19;
        this.second = viewModel;
        this.first = context;
    }

    /** Copies a shared PDF into the library folder, reusing an existing copy with the same content. */
    private final Object copyIncomingPdf(Object result) {
        // A failed resume result is rethrown here, outside the try, so the caller sees that error
        // instead of the null that other failures produce.
        ResultKt.throwOnFailure(result);
        Context activity = (MainActivity) this.first;
        Uri uri = (Uri) this.second;
        Object outcome;
        try {
            // The result of mkdirs is not checked; if the directory still does not exist, opening
            // the output stream throws and the outer catch turns that into a null result.
            File pdfDir = EmptyComposerValue.ownPdfDirectory(activity);
            pdfDir.mkdirs();
            // The random UUID gives each call its own temporary name, so two imports running at
            // once never write into the same file.
            File incoming = new File(pdfDir, ".incoming-" + UUID.randomUUID() + ".pdf");
            try {
                InputStream input = activity.getContentResolver().openInputStream(uri);
                // A provider that yields no stream ends the import with null; the temporary file
                // has not been created yet at this point, so the delete has no effect.
                if (input == null) {
                    incoming.delete();
                    return null;
                }
                // On an exception closeFinally closes the stream and the error is rethrown; on
                // success each stream is closed explicitly, output before input, so the copy is
                // complete on disk before it is hashed.
                try {
                    FileOutputStream output = new FileOutputStream(incoming);
                    try {
                        ByteStreamsKt.copyTo(input, output, 8192);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(output, e);
                        throw e;
                    }
                    output.close();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(input, e);
                    throw e;
                }
                input.close();
                // The digest is taken from the fully written temporary copy and compared below
                // with the string existingDigest returns for each candidate name.
                String digest = FileHashes.hashOf(incoming);
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    // A URI with no path segment falls back to the base name shared before the
                    // name is passed to af6.h0 and sanitised.
                    lastPathSegment = "shared";
                }
                String baseName = af6.h0(lastPathSegment, '/', lastPathSegment);
                Pattern pattern = Pattern.compile("[^A-Za-z0-9._-]");
                pattern.getClass();
                // Every character outside letters, digits, dot, underscore and hyphen becomes an
                // underscore; for example My Paper (v2).pdf becomes My_Paper__v2_.pdf.
                String safeName = pattern.matcher(baseName).replaceAll("_");
                safeName.getClass();
                String stem = af6.X(safeName, ".pdf");
                // existingDigest is called with each candidate name and returns either null or a
                // string that is compared with the digest of the incoming copy.
                FileLambda existingDigest = new FileLambda(pdfDir, 3);
                int attempt = 1;
                NameChoice choice;
                // Candidates run stem, stem-2, stem-3 and so on, with no upper bound. The loop
                // stops at the first name for which existingDigest returns null, which becomes a
                // new file, or whose returned string equals the digest, which marks a duplicate.
                // For example, if paper returns a different string and paper-2 returns null, the
                // choice is paper-2 as a new file.
                while (true) {
                    String candidate;
                    if (attempt == 1) {
                        candidate = stem;
                    } else {
                        candidate = new StringBuilder(stem).append("-").append(attempt).toString();
                    }
                    String existing = (String) existingDigest.invoke(candidate);
                    if (existing == null) {
                        choice = new NameChoice(candidate, false);
                        break;
                    }
                    if (existing.equals(digest)) {
                        choice = new NameChoice(candidate, true);
                        break;
                    }
                    attempt++;
                }
                File target = new File(pdfDir, choice.name + ".pdf");
                // For a new name the temporary file is renamed into place and a failed rename
                // deletes it and returns null; for a duplicate no rename happens and the file
                // already under that name is returned.
                if (!choice.duplicate && !incoming.renameTo(target)) {
                    incoming.delete();
                    return null;
                }
                // After a successful rename the temporary path no longer exists, so this delete
                // only has an effect in the duplicate case, where it discards the redundant copy.
                incoming.delete();
                outcome = target;
            } catch (Throwable e) {
                // Removes the temporary file on any failure after it was named, then passes the
                // error on to the outer catch.
                incoming.delete();
                throw e;
            }
        } catch (Throwable e) {
            // Any failure ends as a Failure value and the method returns null, so callers only ever
            // see a File or null.
            outcome = new Failure(e);
        }
        return (File) (!(outcome instanceof Failure) ? outcome : null);
    }

    /**
     * Returns, in the iteration order of the set in first, each name for which the function
     * returned by the lease's getAuthority yields null; names with a non-null result are left out,
     * and an empty set gives an empty list.
     */
    private final Object keepUnresolved(Object result) {
        ResultKt.throwOnFailure(result);
        Iterable names = (LinkedHashSet) this.first;
        BlobStoreLease pending = (BlobStoreLease) this.second;
        // The result is a new list, so the set in first is not modified.
        ArrayList unresolved = new ArrayList<>();
        for (Object item : names) {
            String name = (String) item;
            if (((Function1) pending.getAuthority()).invoke(name) == null) {
                unresolved.add(item);
            }
        }
        return unresolved;
    }

    /**
     * Builds a fresh instance with the same kind from this instance's captured objects, casting
     * each to the type its branch reads, so a wrong captured type fails here with
     * ClassCastException. The value argument is ignored except by the kinds that store it in
     * first.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int kind = this.kind;
        Object second = this.second;
        switch (kind) {
            case 0:
                return new BackgroundTask2((Context) this.first, (Intent) second, continuation, 0);
            case 1:
                return new BackgroundTask2((LatexInbox) this.first, (InboxPayload) second, continuation, 1);
            case 2:
                return new BackgroundTask2((WebPageRenderer) this.first, (File) second, continuation, 2);
            case 3:
                return new BackgroundTask2((RecordWriter) this.first, (byte[]) second, continuation, 3);
            // For this kind and the others built the same way, the invoke value replaces first (a
            // coroutine scope for kinds 4, 5, 8, 10, 16, 23 and 26, a snapshot for 13, 14 and 17)
            // and only second is carried over.
            case 4:
                {
                    BackgroundTask2 task = new BackgroundTask2((UpdateCheck) second, continuation, 4);
                    task.first = value;
                    return task;
                }
            case 5:
                {
                    BackgroundTask2 task = new BackgroundTask2((BookmarkStore) second, continuation, 5);
                    task.first = value;
                    return task;
                }
            case 6:
                return new BackgroundTask2((BookmarkStore) this.first, (Set) second, continuation, 6);
            case 7:
                return new BackgroundTask2((ExportFormat) this.first, (CachedDocument) second, continuation, 7);
            case 8:
                {
                    BackgroundTask2 task = new BackgroundTask2((DeferredSlot) second, continuation, 8);
                    task.first = value;
                    return task;
                }
            case 9:
                return new BackgroundTask2(this.first, (po3) second, continuation, 9);
            case 10:
                {
                    BackgroundTask2 task = new BackgroundTask2((OkHttpClient) second, continuation, 10);
                    task.first = value;
                    return task;
                }
            case 11:
                return new BackgroundTask2((Bitmap) this.first, (File) second, continuation, 11);
            case 12:
                return new BackgroundTask2((EntryWrite) this.first, (EntryValue) second, continuation, 12);
            case 13:
                {
                    BackgroundTask2 task = new BackgroundTask2((ArrayList) second, continuation, 13);
                    task.first = value;
                    return task;
                }
            case 14:
                {
                    BackgroundTask2 task = new BackgroundTask2((Set) second, continuation, 14);
                    task.first = value;
                    return task;
                }
            case 15:
                return new BackgroundTask2((LockedFile) this.first, (byte[]) second, continuation, 15);
            case 16:
                {
                    BackgroundTask2 task = new BackgroundTask2((SyncScheduler) second, continuation, 16);
                    task.first = value;
                    return task;
                }
            case 17:
                {
                    BackgroundTask2 task = new BackgroundTask2((WidgetConfig) second, continuation, 17);
                    task.first = value;
                    return task;
                }
            case 18:
                return new BackgroundTask2((Context) this.first, (Uri) second, continuation, 18);
            // Kind 19 goes through its own constructor, which again puts the view model into
            // second and the context into first.
            case 19:
                return new BackgroundTask2((LibraryViewModel) second, (Context) this.first, continuation);
            case 20:
                return new BackgroundTask2((CatalogReader) this.first, (List) second, continuation, 20);
            case 21:
                return new BackgroundTask2((DocumentSync) this.first, (Set) second, continuation, 21);
            case 22:
                return new BackgroundTask2((LibraryViewModel) this.first, (nv1) second, continuation, 22);
            case 23:
                {
                    BackgroundTask2 task = new BackgroundTask2((LifecycleCoroutineScopeImpl) second, continuation, 23);
                    task.first = value;
                    return task;
                }
            case 24:
                return new BackgroundTask2((MainActivity) this.first, (Uri) second, continuation, 24);
            case 25:
                return new BackgroundTask2((MainActivity) this.first, (po3) second, continuation, 25);
            case 26:
                {
                    BackgroundTask2 task = new BackgroundTask2((DocumentLoader) second, continuation, 26);
                    task.first = value;
                    return task;
                }
            case 27:
                return new BackgroundTask2((LinkedHashSet) this.first, (BlobStoreLease) second, continuation, 27);
            case 28:
                return new BackgroundTask2((String) this.first, (Document) second, continuation, 28);
            // Any kind outside 0 to 28 is recreated as kind 29, with first cast to PdfPageCache
            // and second cast to nv1.
            default:
                return new BackgroundTask2((PdfPageCache) this.first, (nv1) second, continuation, 29);
        }
    }

    /**
     * Runs the job exactly once: create makes a fresh instance and invokeSuspend runs on it with
     * unit as the resume result. Kinds 0, 1, 3, 6, 9, 11, 12, 15, 16, 22, 23 and 25 discard the
     * branch result and return unit; every other kind returns the branch result directly.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        int kind = this.kind;
        ca7 unit = ca7.a;
        switch (kind) {
            case 0:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 3:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 5:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 9:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 10:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 11:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 13:
                // Kinds 13 and 14 cast the value to Preferences, and kind 17 casts it to
                // LayoutConfig, before create, so a value of another type fails here rather than
                // inside the branch.
                return ((BackgroundTask2) create((Preferences) value, (Continuation) continuation)).invokeSuspend(unit);
            case 14:
                return ((BackgroundTask2) create((Preferences) value, (Continuation) continuation)).invokeSuspend(unit);
            case 15:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 17:
                return ((BackgroundTask2) create((LayoutProto.LayoutConfig) value, (Continuation) continuation)).invokeSuspend(unit);
            case 18:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 19:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 20:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 21:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 22:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 23:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 24:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 25:
                {
                    ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 26:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 27:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 28:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
            default:
                return ((BackgroundTask2) create(value, (Continuation) continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Anything thrown inside the switch, checked or not, leaves unchanged through sneakyThrow
        // at the bottom.
        try {
            int kind = this.kind;
            // deletedCount is the running total for kind 21, and nothing is the null that kind 26
            // and the default branch return when they produce no value.
            int deletedCount = 0;
            Object nothing = null;
            switch (kind) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Only a missing target activity is swallowed; any other exception from
                    // startActivity propagates to the caller.
                    try {
                        ((Context) this.first).startActivity((Intent) this.second);
                    } catch (ActivityNotFoundException ignored) {}
                    return ca7.a;
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        LatexInbox inbox = (LatexInbox) this.first;
                        // The inbox file is located by the payload's key through LatexBridge for
                        // the inbox's own context.
                        String id = ((InboxPayload) this.second).key;
                        inbox.getClass();
                        id.getClass();
                        LatexBridge bridge = LatexBridge.INSTANCE;
                        Context context = inbox.context;
                        File inboxFile = LatexBridge.INSTANCE.inboxFile(context, id);
                        // The file is deleted without checking the result, and observers are
                        // notified even when LatexBridge found no file.
                        if (inboxFile != null) {
                            inboxFile.delete();
                        }
                        // Any failure of the change notification is ignored, so the deletion
                        // stands whether or not observers were reached.
                        try {
                            context.getContentResolver()
                                    .notifyChange(Uri.parse("content://com.acme.mendeley.family/"
                                    .concat("latex/inbox")), null);
                        } catch (Throwable ignored) {}
                        return ca7.a;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        WebPageRenderer renderer = (WebPageRenderer) this.first;
                        File file = (File) this.second;
                        file.getClass();
                        MendeleyApplication application = renderer.application;
                        // The WebView is created from the application and is not attached here.
                        // The settings turn off JavaScript, network loads and images, content
                        // access, DOM storage, geolocation, safe browsing and multiple windows,
                        // while allowing file access and automatic image loading.
                        WebView webView = new WebView(application);
                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(false);
                        settings.setBlockNetworkLoads(true);
                        settings.setBlockNetworkImage(true);
                        settings.setAllowFileAccess(true);
                        settings.setAllowContentAccess(false);
                        settings.setDomStorageEnabled(false);
                        settings.setCacheMode(2);
                        settings.setLoadsImagesAutomatically(true);
                        settings.setMediaPlaybackRequiresUserGesture(true);
                        settings.setGeolocationEnabled(false);
                        settings.setSafeBrowsingEnabled(false);
                        settings.setSupportMultipleWindows(false);
                        // RenderWebClient receives the target file. Nothing is loaded here; the
                        // view is laid out at a fixed 1240 by 1754 pixels and returned, so the
                        // caller decides what to load into it.
                        webView.setWebViewClient(new RenderWebClient(file));
                        webView.layout(0, 0, 1240, 1754);
                        return webView;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        RecordWriter writer = (RecordWriter) this.first;
                        LockedFile target = writer.target;
                        byte[] bytes = (byte[]) this.second;
                        // The write runs as WriteAction with code 7 inside FileOps.withLock, keyed
                        // by the target's file.
                        WriteAction action = new WriteAction(writer, bytes, 7);
                        target.getClass();
                        ConcurrentHashMap locks = FileOps.locks;
                        FileOps.withLock((File) target.file, action);
                        return ca7.a;
                    }
                case 4:
                    {
                        CoroutineScope scope = (CoroutineScope) this.first;
                        // The scope in first is read before the result check and is not used
                        // afterwards.
                        ResultKt.throwOnFailure(result);
                        UpdateCheck source = (UpdateCheck) this.second;
                        Object body;
                        try {
                            Request.Builder builder = new Request.Builder();
                            // Builds a GET with a JSON Accept header and a header carrying
                            // source.clientName. Any status other than 200 becomes an IOException;
                            // for example a 404 gives the message http 404, is caught as a
                            // Failure, logs check failed: IOException and returns null.
                            builder.url(source.url);
                            builder.addHeader("Accept", "application/json");
                            builder.addHeader("X-Acme-Client", source.clientName);
                            builder.get();
                            Request request = builder.build();
                            OkHttpClient client = source.client;
                            Response response = client.newCall(request).execute();
                            try {
                                int code = response.code();
                                if (code != 200) {
                                    String message = "http " + code;
                                    throw new IOException(message);
                                }
                                // The body is read before the response is closed; on any exception
                                // closeFinally closes the response and rethrows into the outer
                                // catch.
                                body = response.body().string();
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(response, e);
                                throw e;
                            }
                            response.close();
                        } catch (Throwable e) {
                            body = new Failure(e);
                        }
                        Throwable failure = ResultUtils.exceptionOrNull(body);
                        if (failure != null) {
                            // Only the simple class name of the exception is logged, not its
                            // message.
                            Log.i("AcmeUpdate", "check failed: ".concat(failure.getClass().getSimpleName()));
                        }
                        // Callers get the body string on success and null on any failure, with no
                        // way to tell one failure from another.
                        return body instanceof Failure ? null : body;
                    }
                case 5:
                    {
                        // The result defaults to an empty set, which is returned as is when the
                        // bookmark file does not exist.
                        Object pages = SetsKt.emptySet();
                        CoroutineScope scope = (CoroutineScope) this.first;
                        ResultKt.throwOnFailure(result);
                        File file = ((BookmarkStore) this.second).file;
                        if (file.exists()) {
                            Object parsed;
                            try {
                                String text = wn1.i(file, kotlin.text.Charsets.UTF_8);
                                // Expects an object with a pages array; each index from 0 to
                                // length minus one is read with getInt, so {"pages":[3,7,3]}
                                // yields the list 3, 7, 3 before vj0.y0. A missing key, a
                                // non-numeric element or malformed JSON throws and is caught
                                // below.
                                JSONArray jsonArray = new JSONObject(text).getJSONArray("pages");
                                fg2 range = IntRangeUtils.until(0, jsonArray.length());
                                int capacity = CollectionUtils.collectionSizeOrDefault(range, 10);
                                ArrayList list = new ArrayList<>(capacity);
                                Iterator iterator = range.iterator();
                                while (((IndexIterator) iterator).hasNext) {
                                    int page = jsonArray.getInt(((IndexIterator) iterator).nextInt());
                                    list.add(new Integer(page));
                                }
                                parsed = vj0.y0(list);
                            } catch (Throwable e) {
                                parsed = new Failure(e);
                            }
                            // A missing file or any read or parse error leaves the default empty set
                            // in place.
                            if (!(parsed instanceof Failure)) {
                                pages = parsed;
                            }
                        }
                        return pages;
                    }
                case 6:
                    {
                        ResultKt.throwOnFailure(result);
                        BookmarkStore store = (BookmarkStore) this.first;
                        // The parent directory is created first, so FileOps.writeString has a
                        // place to write a store that has never been saved.
                        File parentFile = store.file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        ConcurrentHashMap locks = FileOps.locks;
                        File file = store.file;
                        JSONObject jsonObject = new JSONObject();
                        List list = vj0.j0((Iterable) (Set) this.second);
                        // The set goes through vj0.j0 and is written as a JSON object with a
                        // single pages array, the shape that kind 5 reads back.
                        String text = jsonObject.put("pages", new JSONArray(list)).toString();
                        text.getClass();
                        ca7 saved;
                        // A false return from FileOps.writeString is reported through
                        // ErrorLog.illegalState and the branch yields null instead of unit; invoke
                        // returns unit either way.
                        if (FileOps.writeString(file, text)) {
                            saved = ca7.a;
                        } else {
                            ErrorLog.illegalState("bookmark save failed");
                            saved = null;
                        }
                        return saved;
                    }
                case 7:
                    {
                        ResultKt.throwOnFailure(result);
                        ExportFormat format = (ExportFormat) this.first;
                        CachedDocument target = (CachedDocument) this.second;
                        CitationKeyForm.COMPANION.getClass();
                        // The citation key form is read from AppSettings when the job runs, so a
                        // setting changed after launch still applies.
                        return TaskVariant.buildCitation(format, target, AppSettings.citationKeyForm.getValue());
                    }
                case 8:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.first;
                        DeferredSlot slot = (DeferredSlot) this.second;
                        // The previous job is taken out of the slot atomically, leaving it null,
                        // and handed to the new LaunchBlock together with the slot.
                        Job previous = (Job) slot.deferred.getAndSet(null);
                        AtomicReference reference = slot.deferred;
                        Job started = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(previous, slot, null, 24));
                        // The new job is stored only if the slot is still null. If compareAndSet
                        // fails because another job is already stored, the branch returns false;
                        // if it fails and the slot reads null again, it retries. A true result
                        // means the slot now holds this launch.
                        while (true) {
                            boolean stored;
                            if (reference.compareAndSet(null, started)) {
                                stored = true;
                            } else {
                                if (reference.get() == null) {
                                    continue;
                                }
                                stored = false;
                            }
                            return stored;
                        }
                    }
                case 9:
                    ResultKt.throwOnFailure(result);
                    // second receives setValue(Boolean.FALSE) only when first is null; a non-null
                    // first leaves it untouched.
                    if (this.first == null) {
                        ((po3) this.second).setValue(Boolean.FALSE);
                    }
                    return ca7.a;
                case 10:
                    {
                        CoroutineScope scope = (CoroutineScope) this.first;
                        ResultKt.throwOnFailure(result);
                        Request.Builder builder = new Request.Builder();
                        // The request targets AppSettings.familyCatalogUrl with a JSON Accept
                        // header and a fixed User-Agent value.
                        builder.url(AppSettings.familyCatalogUrl());
                        builder.addHeader("Accept", "application/json");
                        String userAgent = okhttp3.internal.Util.userAgent;
                        builder.addHeader("User-Agent", "Acme-Android/0.1");
                        Request request = builder.build();
                        OkHttpClient client = (OkHttpClient) this.second;
                        Object body;
                        try {
                            client.getClass();
                            Response response = client.newCall(request).execute();
                            try {
                                // Unlike kind 4, a status other than 200 is not an error here: it
                                // yields a null body directly, while exceptions become a Failure
                                // and then null, so both cases end as null.
                                if (response.code() == 200) {
                                    body = response.body().string();
                                } else {
                                    body = null;
                                }
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(response, e);
                                throw e;
                            }
                            response.close();
                        } catch (Throwable e) {
                            body = new Failure(e);
                        }
                        return body instanceof Failure ? null : body;
                    }
                case 11:
                    {
                        ResultKt.throwOnFailure(result);
                        Bitmap bitmap = (Bitmap) this.first;
                        File file = (File) this.second;
                        file.getClass();
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // Output is buffered in 8192-byte blocks; PNG is lossless, so the quality
                        // argument of 100 has no effect on the bytes written.
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 8192);
                        boolean compressed;
                        try {
                            compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(bufferedOutputStream, e);
                            throw e;
                        }
                        bufferedOutputStream.close();
                        ca7 written;
                        // When compress returns false, the partly written file is deleted, the
                        // failure is logged through ErrorLog.writeFailed and the branch returns
                        // null.
                        if (compressed) {
                            written = ca7.a;
                        } else {
                            file.delete();
                            ErrorLog.writeFailed("PNG encoding failed");
                            written = null;
                        }
                        return written;
                    }
                case 12:
                    {
                        ResultKt.throwOnFailure(result);
                        EntryWrite write = (EntryWrite) this.first;
                        EntryStore storage = write.storage;
                        EntryValue entryValue = (EntryValue) this.second;
                        EntryKey key = write.key;
                        String scopeName = key.scope;
                        String id = key.id;
                        Set keepIds;
                        Set retained = keepIds = key.keepIds;
                        // An empty keepIds set turns filtering off, so every existing entry in the
                        // file is kept.
                        if (((Collection) keepIds).isEmpty()) {
                            retained = null;
                        }
                        storage.getClass();
                        // An empty scope name or id skips the write entirely and the branch still
                        // returns unit.
                        if (scopeName.length() != 0 && id.length() != 0) {
                            // Reading, filtering and writing the scope's file all happen while
                            // storage.lock is held, so two writers that take the same lock cannot
                            // interleave their read and write of that file.
                            synchronized (storage.lock) {
                                File file = storage.fileFor(scopeName);
                                Map entries = storage.readEntries(file);
                                if (retained != null) {
                                    // An entry survives only when its key is in CollectionFilters.plus(retained,
                                    // id). All others are dropped from the file.
                                    Set allowed = CollectionFilters.plus(retained, id);
                                    LinkedHashMap filtered = new LinkedHashMap<>();
                                    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                                        if (allowed.contains((String) entry.getKey())) {
                                            filtered.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    entries = filtered;
                                }
                                // The surviving entries and a CacheEntry for this id and value go
                                // through MapFactory.with, and the result is written back to the
                                // same file.
                                storage.writeEntries(MapFactory.with(entries, new CacheEntry(id, entryValue)), file);
                            }
                        }
                        return ca7.a;
                    }
                case 13:
                    {
                        ResultKt.throwOnFailure(result);
                        Map map = Collections.unmodifiableMap(((Preferences) this.first).asMap());
                        map.getClass();
                        // The current map is copied, so the changes below go into a fresh mutable
                        // MutablePreferences.
                        LinkedHashMap copy = new LinkedHashMap<>(map);
                        MutablePreferences preferences = new MutablePreferences(copy, false);
                        ArrayList receivers = (ArrayList) this.second;
                        // The key ly1.g receives the set made from each receiver's getName.
                        Preferences.Key providersKey = ly1.g;
                        int capacity = CollectionUtils.collectionSizeOrDefault(receivers, 10);
                        ArrayList names = new ArrayList<>(capacity);
                        int size = receivers.size();
                        int index = 0;
                        while (index < size) {
                            Object item = receivers.get(index);
                            index++;
                            // getName is used here while the per-receiver keys below use
                            // getCanonicalName; the two differ for nested classes, for example
                            // Outer$Widget against Outer.Widget.
                            names.add(((GlanceAppWidgetReceiver) item).getClass().getName());
                        }
                        Set nameSet = (Set) vj0.y0(names);
                        providersKey.getClass();
                        preferences.set(providersKey, nameSet);
                        int receiverCount = receivers.size();
                        int position = 0;
                        Preferences updated;
                        while (position < receiverCount) {
                            Object item = receivers.get(position);
                            position++;
                            GlanceAppWidgetReceiver receiver = (GlanceAppWidgetReceiver) item;
                            hy1 keys = ly1.d;
                            KProperty[] properties = hy1.a;
                            keys.getClass();
                            String receiverName = receiver.getClass().getCanonicalName();
                            // getCanonicalName is null for anonymous and local classes. A receiver
                            // or widget of such a class is logged through ErrorLog.missingName and
                            // aborts the whole update with null, discarding the names already set
                            // on the copy.
                            if (receiverName != null) {
                                Preferences.Key receiverKey = hy1.b(receiverName);
                                String providerName = receiver.getGlanceAppWidget().getClass().getCanonicalName();
                                if (providerName != null) {
                                    preferences.set(receiverKey, providerName);
                                    continue;
                                }
                                ErrorLog.missingName("no provider name");
                            } else {
                                ErrorLog.missingName("no receiver name");
                            }
                            updated = null;
                            return updated;
                        }
                        // Reached only when every receiver has both names; the copy is then turned
                        // into a Preferences snapshot and returned.
                        updated = preferences.toPreferences();
                        return updated;
                    }
                case 14:
                    {
                        ResultKt.throwOnFailure(result);
                        Preferences preferences = (Preferences) this.first;
                        Preferences.Key providersKey = ly1.g;
                        preferences.getClass();
                        providersKey.getClass();
                        Map values = preferences.asMap();
                        // Without a stored provider set, or when every stored name is still in the
                        // active set in second, the input preferences are returned unchanged.
                        Set providers = (Set) values.get(providersKey);
                        if (providers != null) {
                            Iterable iterable = (Iterable) providers;
                            Set active = (Set) this.second;
                            // Example: stored names A, B and C with active names A and C give a
                            // stale list holding only B.
                            ArrayList stale = new ArrayList<>();
                            for (Object item : iterable) {
                                if (!active.contains((String) item)) {
                                    stale.add(item);
                                }
                            }
                            if (!stale.isEmpty()) {
                                Map map = Collections.unmodifiableMap(values);
                                map.getClass();
                                Map copy = new LinkedHashMap<>(map);
                                AtomicBoolean frozen = new AtomicBoolean(false);
                                Preferences.Key key = ly1.g;
                                // CollectionFilters.minus takes the stale names out of the stored
                                // set; the remainder is stored under ly1.g, and then each stale
                                // name's own key from hy1.b is removed from the copy.
                                Set remaining = (Set) CollectionFilters.minus(providers, stale);
                                key.getClass();
                                mutation: {
                                    if (!frozen.get()) {
                                        if (remaining instanceof Set) {
                                            Set readOnly = Collections.unmodifiableSet(vj0.y0((Iterable) remaining));
                                            readOnly.getClass();
                                            copy.put(key, readOnly);
                                        } else {
                                            copy.put(key, remaining);
                                        }
                                        int size = stale.size();
                                        int index = 0;
                                        while (index < size) {
                                            Object item = stale.get(index);
                                            index++;
                                            String name = (String) item;
                                            hy1 keys = ly1.d;
                                            KProperty[] properties = hy1.a;
                                            keys.getClass();
                                            Preferences.Key providerKey = hy1.b(name);
                                            if (frozen.get()) {
                                                ErrorLog.illegalState("Do mutate preferences once returned to DataStore.");
                                                break mutation;
                                            }
                                            copy.remove(providerKey);
                                        }
                                        // The changed copy is wrapped again, so the returned
                                        // preferences share no map with the one passed in.
                                        Map readOnlyMap = Collections.unmodifiableMap(copy);
                                        readOnlyMap.getClass();
                                        LinkedHashMap result2 = new LinkedHashMap<>(readOnlyMap);
                                        // The result is a new MutablePreferences built from a copy. The
                                        // preferences passed in are not modified.
                                        return new MutablePreferences(result2, true);
                                    }
                                    ErrorLog.illegalState("Do mutate preferences once returned to DataStore.");
                                }
                                preferences = null;
                            }
                        }
                        return preferences;
                    }
                case 15:
                    {
                        ResultKt.throwOnFailure(result);
                        LockedFile target = (LockedFile) this.first;
                        byte[] bytes = (byte[]) this.second;
                        target.getClass();
                        bytes.getClass();
                        // The same locked write as kind 3, except that the LockedFile itself and
                        // action code 14 are handed to WriteAction.
                        WriteAction action = new WriteAction(target, bytes, 14);
                        ConcurrentHashMap locks = FileOps.locks;
                        FileOps.withLock((File) target.file, action);
                        return ca7.a;
                    }
                case 16:
                    {
                        CoroutineScope scope = (CoroutineScope) this.first;
                        ResultKt.throwOnFailure(result);
                        SyncScheduler scheduler = (SyncScheduler) this.second;
                        Object links;
                        try {
                            // A read error is treated like a missing value: null is then passed to
                            // rh2.b together with lastLinks.
                            links = scheduler.store.read("latex/links");
                        } catch (Throwable e) {
                            links = new Failure(e);
                        }
                        // schedule(0L) runs only when rh2.b returns false for the stored links and
                        // lastLinks.
                        if (!rh2.b((String) (links instanceof Failure ? null : links), ((SyncScheduler) this.second).lastLinks)) {
                            ((SyncScheduler) this.second).schedule(0L);
                        }
                        return ca7.a;
                    }
                case 17:
                    {
                        ResultKt.throwOnFailure(result);
                        LayoutProto.LayoutConfig state = (LayoutProto.LayoutConfig) this.first;
                        LayoutProto.LayoutConfig.Builder builder = LayoutProto.LayoutConfig.newBuilder();
                        // An incoming state equal to the default instance is not merged, so the
                        // builder starts empty; any other state is copied into the builder first.
                        if (!builder.getDefaultInstanceForType().equals(state)) {
                            builder.mergeFrom(state);
                        }
                        WidgetConfig config = (WidgetConfig) this.second;
                        LayoutProto.LayoutConfig.Builder stateBuilder = builder;
                        int version = stateBuilder.getNextIndex();
                        stateBuilder.setNextIndex(version);
                        // Existing layouts are cleared and rebuilt from config.entries, adding a
                        // definition only for entries whose number is in enabledValues, in the
                        // map's iteration order. For example, entries X to 0 and Y to 1 with
                        // enabledValues holding only 1 leave a single definition for Y with index
                        // 1.
                        stateBuilder.clearLayout();
                        for (Map.Entry entry : (Set<Map.Entry>) config.entries.entrySet()) {
                            LayoutProto.LayoutNode entryKind = (LayoutProto.LayoutNode) entry.getKey();
                            int intValue = ((Number) entry.getValue()).intValue();
                            // The number is boxed for the lookup, so enabledValues is matched by
                            // Integer equality, not identity.
                            if (config.enabledValues.contains(new Integer(intValue))) {
                                LayoutProto.LayoutDefinition.Builder entryBuilder = LayoutProto.LayoutDefinition.newBuilder();
                                entryBuilder.setLayout(entryKind);
                                entryBuilder.setLayoutIndex(intValue);
                                stateBuilder.addLayout((LayoutProto.LayoutDefinition) entryBuilder.build());
                            }
                        }
                        return stateBuilder.build();
                    }
                case 18:
                    {
                        ResultKt.throwOnFailure(result);
                        // The whole stream is read into one array, so memory use grows with the
                        // size of the content; a provider that returns no stream gives null.
                        InputStream stream = ((Context) this.first).getContentResolver().openInputStream((Uri) this.second);
                        byte[] bytes;
                        if (stream != null) {
                            try {
                                bytes = ByteStreamsKt.readBytes(stream);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                        } else {
                            bytes = null;
                        }
                        return bytes;
                    }
                case 19:
                    {
                        ResultKt.throwOnFailure(result);
                        LibraryViewModel libraryViewModel = (LibraryViewModel) this.second;
                        // Returns true as soon as the library directory holds any file accepted by
                        // CardFileFilter; only when it holds none is fileCheck asked about the
                        // account's directory from AccountPrefs.filesDir.
                        CardIndex library = CardIndexes.forContext((Context) this.first);
                        AccountStore repository = libraryViewModel.getAccountStore();
                        repository.getClass();
                        List legacyNames = AccountPrefs.legacyPrefsNames;
                        Context appContext = libraryViewModel.getAppContext();
                        appContext.getClass();
                        File filesDir = AccountPrefs.filesDir(appContext, repository.getAccountLabel());
                        File[] files = library.store.dir.listFiles(new CardFileFilter());
                        // listFiles returns null when the directory does not exist or cannot be
                        // read, and that is treated as an empty listing.
                        if (files == null) {
                            files = new File[0];
                        }
                        return files.length != 0 || (Boolean) library.fileCheck.invoke(filesDir);
                    }
                case 20:
                    {
                        MatchSource noMatch = MatchSource.NONE;
                        MatchSource byFileIdSource = MatchSource.FILE_ID;
                        ResultKt.throwOnFailure(result);
                        CatalogReader reader = (CatalogReader) this.first;
                        Iterable files = (List) this.second;
                        reader.getClass();
                        Context context = (Context) reader.context;
                        AccountStore repository = (AccountStore) reader.repository;
                        // The catalog comes from the shared preferences named by
                        // AccountPrefs.joinKey of sync_catalog and the account label; non-string
                        // values and entries that CatalogStore.decode turns into null are skipped.
                        Map<String, ?> all = context.getSharedPreferences(AccountPrefs.joinKey("sync_catalog", repository.getAccountLabel()), 0).getAll();
                        all.getClass();
                        ArrayList catalog = new ArrayList<>();
                        for (Map.Entry entry : all.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            String text;
                            if (value instanceof String) {
                                text = (String) value;
                            } else {
                                text = null;
                            }
                            CatalogEntry parsed;
                            if (text != null) {
                                key.getClass();
                                parsed = CatalogStore.decode(key, text);
                            } else {
                                parsed = null;
                            }
                            if (parsed != null) {
                                catalog.add(parsed);
                            }
                        }
                        // Three lookups index the catalog by documentKey, id and revision. Each
                        // starts with at least 16 slots, and when two entries share a key, the
                        // later one in the catalog list replaces the earlier.
                        int capacity = MapFactory.mapCapacity(CollectionUtils.collectionSizeOrDefault(catalog, 10));
                        LinkedHashMap byDocumentId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                        for (int index = 0; index < catalog.size(); index++) {
                            Object item = catalog.get(index);
                            byDocumentId.put(((CatalogEntry) item).documentKey, item);
                        }
                        int capacity1 = MapFactory.mapCapacity(CollectionUtils.collectionSizeOrDefault(catalog, 10));
                        LinkedHashMap byFileId = new LinkedHashMap<>(capacity1 < 16 ? 16 : capacity1);
                        for (int index = 0; index < catalog.size(); index++) {
                            Object item = catalog.get(index);
                            byFileId.put(((CatalogEntry) item).id, item);
                        }
                        int capacity2 = MapFactory.mapCapacity(CollectionUtils.collectionSizeOrDefault(catalog, 10));
                        LinkedHashMap bySha1 = new LinkedHashMap<>(capacity2 >= 16 ? capacity2 : 16);
                        for (int index = 0; index < catalog.size(); index++) {
                            Object item = catalog.get(index);
                            bySha1.put(((CatalogEntry) item).revision, item);
                        }
                        int rowCapacity = CollectionUtils.collectionSizeOrDefault(files, 10);
                        ArrayList rows = new ArrayList<>(rowCapacity);
                        for (File file : (Iterable<File>) files) {
                            Object row;
                            try {
                                // Each file's metadata is parsed from the bytes given by wn1.h;
                                // any exception here becomes an error row below instead of ending
                                // the scan.
                                PdfMetadata metadata = MetadataReader.parse(wn1.h(file));
                                String fileId = metadata.fileId;
                                String documentId = metadata.documentId;
                                String sha1 = metadata.contentSha1;
                                // A null contentSha1 falls back to fallbackSha1 for both the
                                // content match and the mismatch check.
                                if (sha1 == null) {
                                    sha1 = metadata.fallbackSha1;
                                }
                                // Match against the catalog by document id, then file id, then content hash.
                                CacheEntry match;
                                CatalogEntry found;
                                // Example: metadata with document id d1 absent from the catalog
                                // and file id f1 present in it gives a FILE_ID match, so the PDF
                                // is the account's document file for that entry's id, and d1 is
                                // kept as read.
                                if (documentId != null && (found = (CatalogEntry) byDocumentId.get(documentId)) != null) {
                                    match = new CacheEntry(found, MatchSource.DOCUMENT_ID);
                                } else {
                                    CatalogEntry foundByFile = (CatalogEntry) byFileId.get(fileId);
                                    if (foundByFile != null) {
                                        match = new CacheEntry(foundByFile, byFileIdSource);
                                    } else if (sha1 != null) {
                                        CatalogEntry foundBySha1 = (CatalogEntry) bySha1.get(sha1);
                                        if (foundBySha1 != null) {
                                            match = new CacheEntry(foundBySha1, MatchSource.CONTENT_SHA1);
                                        } else {
                                            match = null;
                                        }
                                    } else {
                                        match = null;
                                    }
                                }
                                File pdf;
                                // Without a match, the PDF is the first existing file named
                                // fileId.pdf among PdfDirectories.candidates, in their order, or
                                // null when none exists.
                                if (match != null && (CatalogEntry) match.first != null) {
                                    pdf = repository.getDocumentFile(((CatalogEntry) match.first).id);
                                } else {
                                    Iterable directories = PdfDirectories.candidates(context, repository);
                                    int candidateCapacity = CollectionUtils.collectionSizeOrDefault(directories, 10);
                                    ArrayList candidates = new ArrayList<>(candidateCapacity);
                                    Iterator iterator = directories.iterator();
                                    while (iterator.hasNext()) {
                                        File directory = (File) iterator.next();
                                        String name = new StringBuilder().append(fileId).append(".pdf").toString();
                                        candidates.add(new File(directory, name));
                                    }
                                    int candidateCount = candidates.size();
                                    int index = 0;
                                    Object existing;
                                    do {
                                        if (index >= candidateCount) {
                                            existing = null;
                                            break;
                                        }
                                        existing = candidates.get(index);
                                        index++;
                                    } while (!((File) existing).exists());
                                    pdf = (File) existing;
                                }
                                MatchSource source;
                                // The source is the match's own when it is set; otherwise it is
                                // FILE_ID if a PDF was found and NONE if not. The fallback lookup
                                // on fileId further below runs after this, so it never changes the
                                // source.
                                if (match != null) {
                                    source = (MatchSource) match.second;
                                    if (source == null) {
                                        source = pdf != null ? byFileIdSource : noMatch;
                                    }
                                } else {
                                    source = pdf != null ? byFileIdSource : noMatch;
                                }
                                String catalogSha1;
                                if (match != null) {
                                    // The catalog hash is the matched entry's revision, used only
                                    // for the mismatch flag below.
                                    CatalogEntry matched = (CatalogEntry) match.first;
                                    catalogSha1 = matched != null ? matched.revision : null;
                                } else {
                                    catalogSha1 = null;
                                }
                                String title = metadata.title;
                                // A document id missing from the metadata is taken from the
                                // matched catalog entry when there is one.
                                if (documentId == null) {
                                    if (match != null) {
                                        CatalogEntry matched = (CatalogEntry) match.first;
                                        documentId = matched != null ? matched.documentKey : null;
                                    } else {
                                        documentId = null;
                                    }
                                }
                                int number = metadata.number;
                                boolean marked = metadata.marked;
                                // When no PDF is known yet, the account's document file for fileId
                                // is used, unless fileId is empty, in which case it stays null.
                                if (pdf == null) {
                                    pdf = repository.getDocumentFile(fileId);
                                    if (fileId.length() <= 0) {
                                        pdf = null;
                                    }
                                }
                                // The flag is set only when both hashes are known and differ; a
                                // hash missing on either side counts as no mismatch.
                                boolean sha1Mismatch = sha1 != null && catalogSha1 != null && !sha1.equals(catalogSha1);
                                row = new CatalogRow(file, title, fileId, documentId, number, marked, pdf, source, sha1Mismatch, null);
                            } catch (Throwable e) {
                                row = new Failure(e);
                            }
                            Throwable failure = ResultUtils.exceptionOrNull(row);
                            if (failure != null) {
                                String name = wn1.f(file);
                                String message = failure.getMessage();
                                if (message == null) {
                                    message = "unreadable";
                                }
                                // An error row keeps the file, uses wn1.f of it as the title, has
                                // an empty file id, no PDF and source NONE, and carries the
                                // exception message or unreadable.
                                row = new CatalogRow(file, name, "", null, 0, false, null, noMatch, false, message);
                            }
                            rows.add((CatalogRow) row);
                        }
                        SortKeyLambda sortKey = new SortKeyLambda(28);
                        ComparatorLambda byKey = new ComparatorLambda(18, sortKey);
                        String.CASE_INSENSITIVE_ORDER.getClass();
                        // The rows are sorted by vj0.k0 with comparators built from SortKeyLambda
                        // and ComparatorLambda, and wrapped in a CatalogScan.
                        List sorted = vj0.k0(rows, new ComparatorLambda(17, byKey));
                        return new CatalogScan(sorted);
                    }
                case 21:
                    {
                        ResultKt.throwOnFailure(result);
                        DocumentSync documentSync = (DocumentSync) this.first;
                        int syncFlags = DocumentSync.NONE;
                        LibraryViewModel library = documentSync.getRepository();
                        // The catalog is loaded from the view model's context and account label,
                        // with the same decoding and skipping rules as kind 20.
                        Map<String, ?> all = library.getAppContext().getSharedPreferences(AccountPrefs.joinKey("sync_catalog", library.getAccountStore().getAccountLabel()), 0).getAll();
                        all.getClass();
                        ArrayList catalog = new ArrayList<>();
                        for (Map.Entry entry : all.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            String text;
                            if (value instanceof String) {
                                text = (String) value;
                            } else {
                                text = null;
                            }
                            CatalogEntry parsed;
                            if (text != null) {
                                key.getClass();
                                parsed = CatalogStore.decode(key, text);
                            } else {
                                parsed = null;
                            }
                            if (parsed != null) {
                                catalog.add(parsed);
                            }
                        }
                        Set documentIds = (Set) this.second;
                        // Example: with document ids d1 and d2 and catalog entries keyed d1, d2
                        // and d3, only the first two are selected; if d2's file is already gone,
                        // its delete returns false and the result is 1.
                        ArrayList selected = new ArrayList<>();
                        int size = catalog.size();
                        int index = 0;
                        while (index < size) {
                            Object item = catalog.get(index);
                            index++;
                            if (documentIds.contains(((CatalogEntry) item).documentKey)) {
                                selected.add(item);
                            }
                        }
                        if (!selected.isEmpty()) {
                            int selectedCount = selected.size();
                            int position = 0;
                            while (position < selectedCount) {
                                Object item = selected.get(position);
                                position++;
                                CatalogEntry wrappedValue = (CatalogEntry) item;
                                // Only files whose delete returns true are counted. A negative
                                // count can only come from int overflow, and that path calls CollectionUtils.throwOverflow
                                // and throws.
                                if (library.getAccountStore().getDocumentFile(wrappedValue.id).delete() && ++deletedCount < 0) {
                                    CollectionUtils.throwOverflow();
                                    throw null;
                                }
                            }
                        }
                        return new Integer(deletedCount);
                    }
                case 22:
                    {
                        // The import job is cleared before the callback runs, so it is already
                        // null by the time the callback runs.
                        ResultKt.throwOnFailure(result);
                        ((LibraryViewModel) this.first).setImportJob(null);
                        nv1 callback = (nv1) this.second;
                        // A null callback is skipped; clearing the job happens either way.
                        if (callback != null) {
                            callback.invoke();
                        }
                        return ca7.a;
                    }
                case 23:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.first;
                        LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) this.second;
                        Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
                        // DESTROYED is the only state below INITIALIZED, so the scope is
                        // registered as an observer for any lifecycle that is not destroyed, and a
                        // destroyed lifecycle cancels the scope's context instead.
                        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                            lifecycle.addObserver(lifecycleScope);
                        } else {
                            JobKt.cancel(scope.getCoroutineContext(), null);
                        }
                        return ca7.a;
                    }
                case 24:
                    // copyIncomingPdf rethrows a failed resume result itself, so no check is
                    // needed here.
                    return copyIncomingPdf(result);
                case 25:
                    // Kind 25 does nothing beyond rethrowing a failed resume result; its captured
                    // objects are not read.
                    ResultKt.throwOnFailure(result);
                    return ca7.a;
                case 26:
                    {
                        CoroutineScope scope = (CoroutineScope) this.first;
                        ResultKt.throwOnFailure(result);
                        DocumentLoader documentLoader = (DocumentLoader) this.second;
                        Object loaded;
                        try {
                            // Any exception from load yields null, which cannot be told apart from
                            // a load that returned null.
                            loaded = documentLoader.getSource().load();
                        } catch (Throwable e) {
                            loaded = new Failure(e);
                        }
                        return !(loaded instanceof Failure) ? loaded : nothing;
                    }
                case 27:
                    // keepUnresolved rethrows a failed resume result itself before filtering.
                    return keepUnresolved(result);
                case 28:
                    ResultKt.throwOnFailure(result);
                    // The export is rendered from the string in first and the id of the document
                    // in second.
                    return com.bradania.mendeley.export.ExportService.INSTANCE.render((String) this.first, ((Document) this.second).getId());
                default:
                    ResultKt.throwOnFailure(result);
                    // second is invoked only while the cache's closed flag is false; a closed
                    // cache yields null without calling it.
                    return !((PdfPageCache) this.first).closed.get() ? ((nv1) this.second).invoke() : nothing;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the original throwable unchanged, checked or not; this throw is
            // never reached, because sneakyThrow always throws itself.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so there is no check at runtime and any throwable passes through as
     * it is; the RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
