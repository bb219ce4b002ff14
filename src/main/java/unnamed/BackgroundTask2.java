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
import com.bradania.mendeley.widget.ContinueReadingWidgetReceiver;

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

/**
 * A single task type holding thirty bodies. kind picks the body in create, invoke and
 * invokeSuspend, and the meaning of first and second depends on kind.
 */
public final class BackgroundTask2 extends xi6 implements dw1 {
    public final int kind;
    /**
     * Not final, because several kinds fill it after construction with the value passed to create.
     */
    public Object first;
    public final Object second;

    public BackgroundTask2(Object second, rs0 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.second = second;
    }

    public BackgroundTask2(Object first, Object second, rs0 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Only kind 19 uses this constructor. It stores the view model in second and the context in
     * first, the reverse of the argument order.
     */
    public BackgroundTask2(LibraryViewModel viewModel, Context context, rs0 continuation) {
        super(2, continuation);
        this.kind = 19;
        this.second = viewModel;
        this.first = context;
    }

    /** Copies a shared PDF into the library folder, reusing an existing copy with the same content. */
    private final Object copyIncomingPdf(Object result) {
        c2a.d(result);
        Context activity = (MainActivity) this.first;
        Uri uri = (Uri) this.second;
        Object outcome;
        try {
            File pdfDir = PdfFolders.pdfDir(activity);
            pdfDir.mkdirs();
            // The copy is first written under a unique hidden temporary name, so a half-written
            // stream never sits under a final name. Every failure path below deletes it.
            File incoming = new File(pdfDir, ".incoming-" + UUID.randomUUID() + ".pdf");
            try {
                InputStream input = activity.getContentResolver().openInputStream(uri);
                // A provider may return null instead of throwing, and that ends the copy with
                // null.
                if (input == null) {
                    incoming.delete();
                    return null;
                }
                try {
                    FileOutputStream output = new FileOutputStream(incoming);
                    try {
                        py9.c(input, output);
                    } catch (Throwable e) {
                        w0a.b(output, e);
                        throw e;
                    }
                    output.close();
                } catch (Throwable e) {
                    w0a.b(input, e);
                    throw e;
                }
                input.close();
                // The hash is taken from the finished copy after both streams are closed, so it
                // covers every byte written.
                String digest = FileHashes.hashOf(incoming);
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    lastPathSegment = "shared";
                }
                String baseName = af6.h0(lastPathSegment, '/', lastPathSegment);
                // Every character outside letters, digits, dot, underscore and hyphen becomes '_',
                // e.g. "my paper (1).pdf" becomes "my_paper__1_.pdf".
                Pattern pattern = Pattern.compile("[^A-Za-z0-9._-]");
                pattern.getClass();
                String safeName = pattern.matcher(baseName).replaceAll("_");
                safeName.getClass();
                String stem = af6.X(safeName, ".pdf");
                FileLambda existingDigest = new FileLambda(pdfDir, 3);
                int attempt = 1;
                NameChoice choice;
                // Candidates run stem, stem-2, stem-3 and so on. The loop ends only at a name with
                // no recorded digest (a free name) or at one whose digest equals the new file's,
                // so sharing the same content again returns the earlier copy instead of a new
                // numbered one.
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
                // A duplicate is not renamed: the temporary copy is deleted on the next line and
                // the existing target is returned. After a successful rename, that delete finds
                // nothing at the temporary path.
                if (!choice.duplicate && !incoming.renameTo(target)) {
                    incoming.delete();
                    return null;
                }
                incoming.delete();
                outcome = target;
            } catch (Throwable e) {
                incoming.delete();
                throw e;
            }
        } catch (Throwable e) {
            // Any failure ends as a kl5 value and the method returns null, so callers only ever
            // see a File or null.
            outcome = new kl5(e);
        }
        return (File) (!(outcome instanceof kl5) ? outcome : null);
    }

    private final Object keepUnresolved(Object result) {
        c2a.d(result);
        Iterable names = (LinkedHashSet) this.first;
        PendingLookup pending = (PendingLookup) this.second;
        ArrayList unresolved = new ArrayList<>();
        for (Object item : names) {
            String name = (String) item;
            // A name is kept, in the set's iteration order, when the lookup returns null for it.
            if (((je0) pending.lookup).invoke(name) == null) {
                unresolved.add(item);
            }
        }
        return unresolved;
    }

    @Override
    public final rs0 create(Object value, rs0 continuation) {
        int kind = this.kind;
        Object second = this.second;
        switch (kind) {
            case 0:
                return new BackgroundTask2((Context) this.first, (Intent) second, continuation, 0);
            case 1:
                return new BackgroundTask2((LatexInbox) this.first, (InboxEntry) second, continuation, 1);
            case 2:
                return new BackgroundTask2((PageRenderer) this.first, (File) second, continuation, 2);
            case 3:
                return new BackgroundTask2((RecordWriter) this.first, (byte[]) second, continuation, 3);
            case 4:
                {
                    BackgroundTask2 task = new BackgroundTask2((StateHolder) second, continuation, 4);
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
                return new BackgroundTask2((ExportFormat) this.first, (ExportTarget) second, continuation, 7);
            case 8:
                {
                    BackgroundTask2 task = new BackgroundTask2((DeferredSlot) second, continuation, 8);
                    task.first = value;
                    return task;
                }
            case 9:
                return new BackgroundTask2((SelectedItem) this.first, (po3) second, continuation, 9);
            case 10:
                {
                    BackgroundTask2 task = new BackgroundTask2((qw3) second, continuation, 10);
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
                return new BackgroundTask2((RecordStore) this.first, (byte[]) second, continuation, 15);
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
                    BackgroundTask2 task = new BackgroundTask2((n03) second, continuation, 23);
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
                return new BackgroundTask2((LinkedHashSet) this.first, (PendingLookup) second, continuation, 27);
            case 28:
                return new BackgroundTask2((String) this.first, (ExportTarget) second, continuation, 28);
            default:
                return new BackgroundTask2((PdfPageCache) this.first, (nv1) second, continuation, 29);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int kind = this.kind;
        ca7 unit = ca7.a;
        switch (kind) {
            case 0:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 3:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 5:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 6:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 8:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 9:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 10:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 11:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 13:
                return ((BackgroundTask2) create((eo3) value, (rs0) continuation)).invokeSuspend(unit);
            case 14:
                return ((BackgroundTask2) create((eo3) value, (rs0) continuation)).invokeSuspend(unit);
            case 15:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 17:
                return ((BackgroundTask2) create((WidgetStateMessage) value, (rs0) continuation)).invokeSuspend(unit);
            case 18:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 19:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 20:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 21:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 22:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 23:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 24:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 25:
                {
                    ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 26:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 27:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            case 28:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
            default:
                return ((BackgroundTask2) create((yv0) value, (rs0) continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.kind;
            int deletedCount = 0;
            Object nothing = null;
            switch (kind) {
                case 0:
                    c2a.d(result);
                    // A missing handler for the intent is ignored, and the task still returns
                    // ca7.a.
                    try {
                        ((Context) this.first).startActivity((Intent) this.second);
                    } catch (ActivityNotFoundException ignored) {}
                    return ca7.a;
                case 1:
                    {
                        c2a.d(result);
                        LatexInbox inbox = (LatexInbox) this.first;
                        String id = ((InboxEntry) this.second).id;
                        inbox.getClass();
                        id.getClass();
                        LatexBridge bridge = LatexBridge.INSTANCE;
                        Context context = inbox.context;
                        File inboxFile = LatexBridge.inboxFile(context, id);
                        if (inboxFile != null) {
                            inboxFile.delete();
                        }
                        // Observers are notified even when no inbox file existed. Any failure to
                        // notify is ignored.
                        try {
                            context.getContentResolver()
                                    .notifyChange(Uri.parse("content://com.acme.mendeley.family/"
                                    .concat("latex/inbox")), null);
                        } catch (Throwable ignored) {}
                        return ca7.a;
                    }
                case 2:
                    {
                        c2a.d(result);
                        PageRenderer renderer = (PageRenderer) this.first;
                        File file = (File) this.second;
                        file.getClass();
                        MendeleyApplication application = renderer.application;
                        WebView webView = new WebView(application);
                        WebSettings settings = webView.getSettings();
                        // Script and all network loads are switched off. File access is the one
                        // source left open.
                        settings.setJavaScriptEnabled(false);
                        settings.setBlockNetworkLoads(true);
                        settings.setBlockNetworkImage(true);
                        settings.setAllowFileAccess(true);
                        settings.setAllowContentAccess(false);
                        settings.setDomStorageEnabled(false);
                        // 2 is WebSettings.LOAD_NO_CACHE, so nothing is served from the cache.
                        settings.setCacheMode(2);
                        settings.setLoadsImagesAutomatically(true);
                        settings.setMediaPlaybackRequiresUserGesture(true);
                        settings.setGeolocationEnabled(false);
                        settings.setSafeBrowsingEnabled(false);
                        settings.setSupportMultipleWindows(false);
                        webView.setWebViewClient(new RenderWebClient(file));
                        // A WebView never attached to a window has no size until laid out. This
                        // fixes its bounds at 1240 by 1754 pixels.
                        webView.layout(0, 0, 1240, 1754);
                        return webView;
                    }
                case 3:
                    {
                        c2a.d(result);
                        RecordWriter writer = (RecordWriter) this.first;
                        LockedFile target = writer.target;
                        byte[] bytes = (byte[]) this.second;
                        WriteAction action = new WriteAction(writer, bytes, 7);
                        target.getClass();
                        ConcurrentHashMap locks = FileLocks.locks;
                        FileLocks.withLock((File) target.file, action);
                        return ca7.a;
                    }
                case 4:
                    {
                        yv0 scope = (yv0) this.first;
                        c2a.d(result);
                        StateHolder source = (StateHolder) this.second;
                        Object body;
                        try {
                            lw builder = new lw(12);
                            builder.Y((String) source.second);
                            builder.A("Accept", "application/json");
                            builder.A("X-Acme-Client", (String) source.third);
                            builder.r();
                            p7a request = new p7a(builder);
                            qw3 client = (qw3) source.first;
                            vk5 response = new we5(client, request, false).d();
                            try {
                                int code = response.k;
                                // Any status other than 200 becomes an IOException, so it follows
                                // the same path as a network failure: it is logged by exception
                                // class only and the task returns null.
                                if (code != 200) {
                                    String message = "http " + code;
                                    throw new IOException(message);
                                }
                                body = response.n.w();
                            } catch (Throwable e) {
                                w0a.b(response, e);
                                throw e;
                            }
                            // The response is closed here on success, and through w0a.b on
                            // failure.
                            response.close();
                        } catch (Throwable e) {
                            body = new kl5(e);
                        }
                        Throwable failure = ll5.a(body);
                        if (failure != null) {
                            Log.i("AcmeUpdate", "check failed: ".concat(failure.getClass().getSimpleName()));
                        }
                        return body instanceof kl5 ? null : body;
                    }
                case 5:
                    {
                        Object pages = ye1.h;
                        yv0 scope = (yv0) this.first;
                        c2a.d(result);
                        File file = ((BookmarkStore) this.second).file;
                        if (file.exists()) {
                            Object parsed;
                            try {
                                String text = wn1.i(file, fb0.a);
                                // Expects a JSON object whose "pages" array holds integers. A
                                // single non-integer entry fails the whole parse.
                                JSONArray jsonArray = new JSONObject(text).getJSONArray("pages");
                                fg2 range = xy9.i(0, jsonArray.length());
                                int capacity = wj0.d(range, 10);
                                ArrayList list = new ArrayList<>(capacity);
                                Iterator iterator = range.iterator();
                                while (((gg2) iterator).j) {
                                    int page = jsonArray.getInt(((gg2) iterator).nextInt());
                                    list.add(new Integer(page));
                                }
                                parsed = vj0.y0(list);
                            } catch (Throwable e) {
                                parsed = new kl5(e);
                            }
                            // A missing file or any read or parse error leaves the default ye1.h
                            // in place.
                            if (!(parsed instanceof kl5)) {
                                pages = parsed;
                            }
                        }
                        return pages;
                    }
                case 6:
                    {
                        c2a.d(result);
                        BookmarkStore store = (BookmarkStore) this.first;
                        File parentFile = store.file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        ConcurrentHashMap locks = FileLocks.locks;
                        File file = store.file;
                        JSONObject jsonObject = new JSONObject();
                        List list = vj0.j0((Iterable) (Set) this.second);
                        // Stored as {"pages":[...]}, the shape kind 5 reads back.
                        String text = jsonObject.put("pages", new JSONArray(list)).toString();
                        text.getClass();
                        ca7 saved;
                        // On failure the error goes to ErrorLog and null is returned instead of
                        // ca7.a.
                        if (FileLocks.writeAtomically(file, text)) {
                            saved = ca7.a;
                        } else {
                            ErrorLog.illegalState("bookmark save failed");
                            saved = null;
                        }
                        return saved;
                    }
                case 7:
                    {
                        c2a.d(result);
                        ExportFormat format = (ExportFormat) this.first;
                        ExportTarget target = (ExportTarget) this.second;
                        CitationStyle.Companion.getClass();
                        return TaskVariant.buildCitation(format, target, CitationCatalog.getCatalogScope());
                    }
                case 8:
                    {
                        c2a.d(result);
                        yv0 scope = (yv0) this.first;
                        DeferredSlot slot = (DeferredSlot) this.second;
                        // The previous job is taken out of the slot before the new one is
                        // launched, and is handed to LaunchBlock together with the slot.
                        ki2 previous = (ki2) slot.deferred.getAndSet(null);
                        AtomicReference reference = slot.deferred;
                        mc6 started = yx9.c(scope, null, null, new LaunchBlock(previous, slot, null, 24), 3);
                        while (true) {
                            boolean stored;
                            // The slot was emptied by getAndSet above, so this store succeeds
                            // unless another caller filled it first. A non-null value there makes
                            // this call return false. A value that went back to null in between
                            // sends the loop round to try again.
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
                    c2a.d(result);
                    // The flag is set to false only when there is no selected item. Otherwise it
                    // is left as it was.
                    if ((SelectedItem) this.first == null) {
                        ((po3) this.second).setValue(Boolean.FALSE);
                    }
                    return ca7.a;
                case 10:
                    {
                        yv0 scope = (yv0) this.first;
                        c2a.d(result);
                        lw builder = new lw(12);
                        builder.Y("https://acme.example/family/v1.json");
                        builder.A("Accept", "application/json");
                        String userAgent = ah3.a;
                        builder.A("User-Agent", "Acme-Android/0.1");
                        p7a request = new p7a(builder);
                        qw3 client = (qw3) this.second;
                        Object body;
                        try {
                            client.getClass();
                            vk5 response = new we5(client, request, false).d();
                            try {
                                // A non-200 status here returns null without logging. A failure
                                // also returns null, so callers cannot tell the two apart.
                                if (response.k == 200) {
                                    body = response.n.w();
                                } else {
                                    body = null;
                                }
                            } catch (Throwable e) {
                                w0a.b(response, e);
                                throw e;
                            }
                            response.close();
                        } catch (Throwable e) {
                            body = new kl5(e);
                        }
                        return body instanceof kl5 ? null : body;
                    }
                case 11:
                    {
                        c2a.d(result);
                        Bitmap bitmap = (Bitmap) this.first;
                        File file = (File) this.second;
                        file.getClass();
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 8192);
                        boolean compressed;
                        try {
                            // PNG is lossless, so the quality argument 100 is ignored by the
                            // encoder.
                            compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                        } catch (Throwable e) {
                            w0a.b(bufferedOutputStream, e);
                            throw e;
                        }
                        // The stream is closed before the result is checked, so the file is
                        // released before it is deleted on failure.
                        bufferedOutputStream.close();
                        ca7 written;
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
                        c2a.d(result);
                        EntryWrite write = (EntryWrite) this.first;
                        StateHolder storage = write.storage;
                        EntryValue entryValue = (EntryValue) this.second;
                        EntryKey key = write.key;
                        String scopeName = key.scope;
                        String id = key.id;
                        Set keepIds;
                        Set retained = keepIds = key.keepIds;
                        // An empty keepIds set means no filtering: every existing entry is kept.
                        if (((Collection) keepIds).isEmpty()) {
                            retained = null;
                        }
                        storage.getClass();
                        // An empty scope or id skips the write entirely and still returns ca7.a.
                        if (scopeName.length() != 0 && id.length() != 0) {
                            // The read, filter and write all run while holding storage.second, so
                            // writes through this storage cannot interleave between reading and
                            // writing the file.
                            synchronized (storage.second) {
                                File file = storage.fileFor(scopeName);
                                Map entries = storage.readEntries(file);
                                if (retained != null) {
                                    // An entry survives only when its key is in b6a.g(retained,
                                    // id). All others are dropped from the file.
                                    Set allowed = b6a.g(retained, id);
                                    LinkedHashMap filtered = new LinkedHashMap<>();
                                    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                                        if (allowed.contains((String) entry.getKey())) {
                                            filtered.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    entries = filtered;
                                }
                                storage.writeEntries(vb3.j(entries, new q94(id, entryValue)), file);
                            }
                        }
                        return ca7.a;
                    }
                case 13:
                    {
                        c2a.d(result);
                        Map map = Collections.unmodifiableMap(((eo3) this.first).a);
                        map.getClass();
                        // The current map is copied, so the changes below go into a fresh mutable
                        // eo3.
                        LinkedHashMap copy = new LinkedHashMap<>(map);
                        eo3 preferences = new eo3(copy, false);
                        ArrayList receivers = (ArrayList) this.second;
                        hp4 providersKey = ly1.g;
                        int capacity = wj0.d(receivers, 10);
                        ArrayList names = new ArrayList<>(capacity);
                        int size = receivers.size();
                        int index = 0;
                        while (index < size) {
                            Object item = receivers.get(index);
                            index++;
                            names.add(((ContinueReadingWidgetReceiver) item).getClass().getName());
                        }
                        Set nameSet = (Set) vj0.y0(names);
                        providersKey.getClass();
                        // The set of receiver class names is stored before the per-receiver keys.
                        preferences.a(providersKey, nameSet);
                        int receiverCount = receivers.size();
                        int position = 0;
                        eo3 updated;
                        while (position < receiverCount) {
                            Object item = receivers.get(position);
                            position++;
                            ContinueReadingWidgetReceiver receiver = (ContinueReadingWidgetReceiver) item;
                            hy1 keys = ly1.d;
                            al2[] properties = hy1.a;
                            keys.getClass();
                            String receiverName = receiver.getClass().getCanonicalName();
                            // getCanonicalName is null for anonymous and local classes. Either
                            // missing name abandons the whole update with null rather than writing
                            // part of it.
                            if (receiverName != null) {
                                hp4 receiverKey = hy1.b(receiverName);
                                String providerName = receiver.widget.getClass().getCanonicalName();
                                if (providerName != null) {
                                    preferences.a(receiverKey, providerName);
                                    continue;
                                }
                                ErrorLog.missingName("no provider name");
                            } else {
                                ErrorLog.missingName("no receiver name");
                            }
                            updated = null;
                            return updated;
                        }
                        updated = preferences.b();
                        return updated;
                    }
                case 14:
                    {
                        c2a.d(result);
                        eo3 preferences = (eo3) this.first;
                        hp4 providersKey = ly1.g;
                        preferences.getClass();
                        providersKey.getClass();
                        LinkedHashMap values = preferences.a;
                        // With no stored provider set, or no stale names in it, the preferences
                        // object is returned unchanged.
                        Set providers = (Set) values.get(providersKey);
                        if (providers != null) {
                            Iterable iterable = (Iterable) providers;
                            Set active = (Set) this.second;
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
                                hp4 key = ly1.g;
                                // The set under ly1.g is replaced by a read-only copy of
                                // remaining, and the key hy1.b builds for each stale name is
                                // removed.
                                Set remaining = (Set) b6a.d(providers, stale);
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
                                            al2[] properties = hy1.a;
                                            keys.getClass();
                                            hp4 providerKey = hy1.b(name);
                                            if (frozen.get()) {
                                                ErrorLog.illegalState("Do mutate preferences once returned to DataStore.");
                                                break mutation;
                                            }
                                            copy.remove(providerKey);
                                        }
                                        Map readOnlyMap = Collections.unmodifiableMap(copy);
                                        readOnlyMap.getClass();
                                        LinkedHashMap result2 = new LinkedHashMap<>(readOnlyMap);
                                        // The result is a new eo3 built from a copy. The
                                        // preferences passed in are not modified.
                                        return new eo3(result2, true);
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
                        c2a.d(result);
                        LockedFile target = ((RecordStore) this.first).target;
                        byte[] bytes = (byte[]) this.second;
                        target.getClass();
                        bytes.getClass();
                        StoreAction action = new StoreAction(target, bytes, 14);
                        ConcurrentHashMap locks = FileLocks.locks;
                        FileLocks.withLock((File) target.file, action);
                        return ca7.a;
                    }
                case 16:
                    {
                        yv0 scope = (yv0) this.first;
                        c2a.d(result);
                        SyncScheduler scheduler = (SyncScheduler) this.second;
                        Object links;
                        try {
                            links = scheduler.store.read("latex/links");
                        } catch (Throwable e) {
                            links = new kl5(e);
                        }
                        // A failed read counts as null and is compared like a missing value.
                        // Whenever rh2.b returns false against lastLinks, a sync is scheduled with
                        // no delay.
                        if (!rh2.b((String) (links instanceof kl5 ? null : links), ((SyncScheduler) this.second).lastLinks)) {
                            ((SyncScheduler) this.second).schedule(0L);
                        }
                        return ca7.a;
                    }
                case 17:
                    {
                        c2a.d(result);
                        WidgetStateMessage state = (WidgetStateMessage) this.first;
                        nx1 builder = (nx1) state.c(5);
                        if (!builder.h.equals(state)) {
                            builder.d();
                            nx1.e(builder.i, state);
                        }
                        WidgetConfig config = (WidgetConfig) this.second;
                        nx1 stateBuilder = (WidgetStateBuilder) builder;
                        int version = ((WidgetStateMessage) stateBuilder.i).getVersion();
                        // The version is read first and written back, so clearing and rebuilding
                        // the entries keeps it.
                        stateBuilder.d();
                        ((WidgetStateMessage) stateBuilder.i).setVersion(version);
                        stateBuilder.d();
                        ((WidgetStateMessage) stateBuilder.i).clearEntries();
                        for (Map.Entry entry : (Set<Map.Entry>) config.entries.entrySet()) {
                            EntryKind entryKind = (EntryKind) entry.getKey();
                            int intValue = ((Number) entry.getValue()).intValue();
                            // Only entries whose int value appears in enabledValues are added, in
                            // the map's iteration order.
                            if (config.enabledValues.contains(new Integer(intValue))) {
                                nx1 entryBuilder = WidgetEntry.newBuilder();
                                entryBuilder.d();
                                ((WidgetEntry) entryBuilder.i).setKind(entryKind);
                                entryBuilder.d();
                                ((WidgetEntry) entryBuilder.i).setValue(intValue);
                                stateBuilder.d();
                                ((WidgetStateMessage) stateBuilder.i).addEntries((WidgetEntry) entryBuilder.b());
                            }
                        }
                        return stateBuilder.b();
                    }
                case 18:
                    {
                        c2a.d(result);
                        // The whole stream is read into memory. A provider that returns no stream
                        // gives null.
                        InputStream stream = ((Context) this.first).getContentResolver().openInputStream((Uri) this.second);
                        byte[] bytes;
                        if (stream != null) {
                            try {
                                bytes = py9.e(stream);
                            } catch (Throwable e) {
                                w0a.b(stream, e);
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
                        c2a.d(result);
                        LibraryViewModel libraryViewModel = (LibraryViewModel) this.second;
                        PdfLibrary library = PdfLibraries.forContext((Context) this.first);
                        AccountStore repository = libraryViewModel.getAccountStore();
                        repository.getClass();
                        List legacyNames = AccountPrefs.legacyPrefsNames;
                        Context appContext = repository.appContext;
                        appContext.getClass();
                        File filesDir = AccountPrefs.filesDir(appContext, repository.getAccountLabel());
                        // listFiles returns null for a missing or unreadable directory, which is
                        // treated as empty. Then the result falls back to containsFile on the
                        // account's files directory.
                        File[] files = library.root.dir.listFiles(new PdfFileFilter(1));
                        if (files == null) {
                            files = new File[0];
                        }
                        return files.length != 0 || (Boolean) library.containsFile.invoke(filesDir);
                    }
                case 20:
                    {
                        MatchSource noMatch = MatchSource.NONE;
                        MatchSource byFileIdSource = MatchSource.FILE_ID;
                        c2a.d(result);
                        CatalogReader reader = (CatalogReader) this.first;
                        Iterable files = (List) this.second;
                        reader.getClass();
                        Context context = (Context) reader.context;
                        AccountStore repository = (AccountStore) reader.repository;
                        Map<String, ?> all = context.getSharedPreferences(AccountPrefs.joinKey("sync_catalog", repository.getAccountLabel()), 0).getAll();
                        all.getClass();
                        ArrayList catalog = new ArrayList<>();
                        // Only string values that WrappedValueParser turns into a non-null result
                        // enter the catalog. Other preference types are skipped.
                        for (Map.Entry entry : all.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            String text;
                            if (value instanceof String) {
                                text = (String) value;
                            } else {
                                text = null;
                            }
                            WrappedValue parsed;
                            if (text != null) {
                                key.getClass();
                                parsed = WrappedValueParser.parse(key, text);
                            } else {
                                parsed = null;
                            }
                            if (parsed != null) {
                                catalog.add(parsed);
                            }
                        }
                        // Each index map starts with no fewer than 16 buckets. When several
                        // catalog entries share a key, the later one wins.
                        int capacity = vb3.d(wj0.d(catalog, 10));
                        LinkedHashMap byDocumentId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                        for (int index = 0; index < catalog.size(); index++) {
                            Object item = catalog.get(index);
                            byDocumentId.put(((WrappedValue) item).documentId, item);
                        }
                        int capacity1 = vb3.d(wj0.d(catalog, 10));
                        LinkedHashMap byFileId = new LinkedHashMap<>(capacity1 < 16 ? 16 : capacity1);
                        for (int index = 0; index < catalog.size(); index++) {
                            Object item = catalog.get(index);
                            byFileId.put(((WrappedValue) item).fileId, item);
                        }
                        int capacity2 = vb3.d(wj0.d(catalog, 10));
                        LinkedHashMap bySha1 = new LinkedHashMap<>(capacity2 >= 16 ? capacity2 : 16);
                        for (int index = 0; index < catalog.size(); index++) {
                            Object item = catalog.get(index);
                            bySha1.put(((WrappedValue) item).contentSha1, item);
                        }
                        int rowCapacity = wj0.d(files, 10);
                        ArrayList rows = new ArrayList<>(rowCapacity);
                        for (File file : (Iterable<File>) files) {
                            Object row;
                            try {
                                PdfMetadata metadata = MetadataReader.parse(wn1.h(file));
                                String fileId = metadata.fileId;
                                String documentId = metadata.documentId;
                                String sha1 = metadata.contentSha1;
                                if (sha1 == null) {
                                    // fallbackSha1 is used only when contentSha1 is absent.
                                    sha1 = metadata.fallbackSha1;
                                }
                                // Match against the catalog by document id, then file id, then content hash.
                                q94 match;
                                WrappedValue found;
                                if (documentId != null && (found = (WrappedValue) byDocumentId.get(documentId)) != null) {
                                    match = new q94(found, MatchSource.DOCUMENT_ID);
                                } else {
                                    WrappedValue foundByFile = (WrappedValue) byFileId.get(fileId);
                                    if (foundByFile != null) {
                                        match = new q94(foundByFile, byFileIdSource);
                                    } else if (sha1 != null) {
                                        WrappedValue foundBySha1 = (WrappedValue) bySha1.get(sha1);
                                        if (foundBySha1 != null) {
                                            match = new q94(foundBySha1, MatchSource.CONTENT_SHA1);
                                        } else {
                                            match = null;
                                        }
                                    } else {
                                        match = null;
                                    }
                                }
                                File pdf;
                                if (match != null && (WrappedValue) match.h != null) {
                                    pdf = repository.getDocumentFile(((WrappedValue) match.h).fileId);
                                } else {
                                    // With no match, the first existing "<fileId>.pdf" is taken,
                                    // in the order PdfDirectories.candidates returns the
                                    // directories. The result is null when none exists.
                                    Iterable directories = PdfDirectories.candidates(context, repository);
                                    int candidateCapacity = wj0.d(directories, 10);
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
                                if (match != null) {
                                    source = (MatchSource) match.i;
                                    if (source == null) {
                                        // A match carrying no source is reported like an unmatched
                                        // file: FILE_ID when a file was found, NONE otherwise.
                                        source = pdf != null ? byFileIdSource : noMatch;
                                    }
                                } else {
                                    source = pdf != null ? byFileIdSource : noMatch;
                                }
                                String catalogSha1;
                                if (match != null) {
                                    WrappedValue matched = (WrappedValue) match.h;
                                    catalogSha1 = matched != null ? matched.contentSha1 : null;
                                } else {
                                    catalogSha1 = null;
                                }
                                String title = metadata.title;
                                // A document id read from the PDF itself takes precedence over the
                                // matched catalog entry's.
                                if (documentId == null) {
                                    if (match != null) {
                                        WrappedValue matched = (WrappedValue) match.h;
                                        documentId = matched != null ? matched.documentId : null;
                                    } else {
                                        documentId = null;
                                    }
                                }
                                int number = metadata.number;
                                boolean marked = metadata.marked;
                                if (pdf == null) {
                                    pdf = repository.getDocumentFile(fileId);
                                    // With no catalog match and no existing candidate file, the
                                    // repository path for fileId is used. An empty fileId yields
                                    // no file at all.
                                    if (fileId.length() <= 0) {
                                        pdf = null;
                                    }
                                }
                                // A mismatch is flagged only when both hashes are known and
                                // differ. A missing hash on either side never counts as a
                                // mismatch.
                                boolean sha1Mismatch = sha1 != null && catalogSha1 != null && !sha1.equals(catalogSha1);
                                row = new CatalogRow(file, title, fileId, documentId, number, marked, pdf, source, sha1Mismatch, null);
                            } catch (Throwable e) {
                                row = new kl5(e);
                            }
                            Throwable failure = ll5.a(row);
                            if (failure != null) {
                                String name = wn1.f(file);
                                String message = failure.getMessage();
                                if (message == null) {
                                    message = "unreadable";
                                }
                                // A file that fails to parse still produces a row, so one bad file
                                // does not drop the scan. The row is named by wn1.f, has an empty
                                // fileId, no match, and the error text ("unreadable" when the
                                // exception has no message).
                                row = new CatalogRow(file, name, "", null, 0, false, null, noMatch, false, message);
                            }
                            rows.add((CatalogRow) row);
                        }
                        SortKeyLambda sortKey = new SortKeyLambda(28);
                        ComparatorLambda byKey = new ComparatorLambda(18, sortKey);
                        String.CASE_INSENSITIVE_ORDER.getClass();
                        List sorted = vj0.k0(rows, new ComparatorLambda(17, byKey));
                        return new CatalogScan(sorted);
                    }
                case 21:
                    {
                        c2a.d(result);
                        DocumentSync documentSync = (DocumentSync) this.first;
                        int syncFlags = DocumentSync.SYNC_FLAGS;
                        LibraryViewModel library = documentSync.getRepository();
                        // Same catalog parsing as the scan in kind 20: non-string values and
                        // entries the parser rejects are dropped.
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
                            WrappedValue parsed;
                            if (text != null) {
                                key.getClass();
                                parsed = WrappedValueParser.parse(key, text);
                            } else {
                                parsed = null;
                            }
                            if (parsed != null) {
                                catalog.add(parsed);
                            }
                        }
                        Set documentIds = (Set) this.second;
                        ArrayList selected = new ArrayList<>();
                        int size = catalog.size();
                        int index = 0;
                        while (index < size) {
                            Object item = catalog.get(index);
                            index++;
                            // Entries are selected by documentId. Their files are deleted through
                            // the repository path for each selected fileId.
                            if (documentIds.contains(((WrappedValue) item).documentId)) {
                                selected.add(item);
                            }
                        }
                        if (!selected.isEmpty()) {
                            int selectedCount = selected.size();
                            int position = 0;
                            while (position < selectedCount) {
                                Object item = selected.get(position);
                                position++;
                                WrappedValue wrappedValue = (WrappedValue) item;
                                // Only files whose delete returns true are counted. A negative
                                // count can only come from int overflow, and that path calls wj0.o
                                // and throws.
                                if (library.getAccountStore().getDocumentFile(wrappedValue.fileId).delete() && ++deletedCount < 0) {
                                    wj0.o();
                                    throw null;
                                }
                            }
                        }
                        return new Integer(deletedCount);
                    }
                case 22:
                    {
                        // The running task is cleared before the callback runs, so the callback
                        // already sees no running task.
                        c2a.d(result);
                        ((LibraryViewModel) this.first).setImportJob(null);
                        nv1 callback = (nv1) this.second;
                        if (callback != null) {
                            callback.invoke();
                        }
                        return ca7.a;
                    }
                case 23:
                    {
                        c2a.d(result);
                        yv0 scope = (yv0) this.first;
                        n03 lifecycleScope = (n03) this.second;
                        x03 lifecycle = lifecycleScope.h;
                        if (lifecycle.d.compareTo(m03.INITIALIZED) >= 0) {
                            lifecycle.a(lifecycleScope);
                        } else {
                            qg9.b(scope.h(), null);
                        }
                        return ca7.a;
                    }
                case 24:
                    return copyIncomingPdf(result);
                case 25:
                    c2a.d(result);
                    return ca7.a;
                case 26:
                    {
                        yv0 scope = (yv0) this.first;
                        c2a.d(result);
                        DocumentLoader documentLoader = (DocumentLoader) this.second;
                        Object loaded;
                        try {
                            loaded = documentLoader.source.load();
                        } catch (Throwable e) {
                            loaded = new kl5(e);
                        }
                        // A loader failure is returned as null.
                        return !(loaded instanceof kl5) ? loaded : nothing;
                    }
                case 27:
                    return keepUnresolved(result);
                case 28:
                    c2a.d(result);
                    return com.bradania.mendeley.export.ExportService.INSTANCE.render((String) this.first, ((ExportTarget) this.second).id);
                default:
                    c2a.d(result);
                    // Once the cache is closed, the callback is skipped and null is returned.
                    return !((PdfPageCache) this.first).closed.get() ? ((nv1) this.second).invoke() : nothing;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the bodies are rethrown unchanged without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast is erased, so any Throwable is thrown as it is. The RuntimeException return type
     * only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
