package unnamed;

import androidx.compose.ui.platform.UriHandler;

import com.bradania.mendeley.pdf.PdfiumProbe;

import io.legere.pdfiumandroid.core.unlocked.PdfPageU;
import io.legere.pdfiumandroid.core.unlocked.PdfTextPageU;
import io.legere.pdfiumandroid.suspend.PdfPageKt;
import io.legere.pdfiumandroid.suspend.PdfTextPageKt;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public final class BackgroundTask implements NoArgFunction, Action {

    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int kind;

    public BackgroundTask(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public BackgroundTask(CoroutineScope2 scope, boolean flag, UriHandler formatterHolder) {
        this.kind = 3;
        this.first = scope;
        this.flag = flag;
        this.second = formatterHolder;
    }

    public BackgroundTask(PdfTextPageKt textPage, PdfPageKt page, boolean flag) {
        this.kind = 2;
        this.first = textPage;
        this.second = page;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    {
                        boolean keepPrevious = this.flag;
                        File file = (File) this.first;
                        File source = (File) this.second;
                        ConcurrentHashMap locks = FileOps.locks;
                        // Keep a copy of the current file as "<name>.previous" before replacing it
                        if (keepPrevious && file.isFile()) {
                            File parentFile = file.getAbsoluteFile().getParentFile();
                            File previous = new File(parentFile, FormatUtils.concat(file.getName(), ".previous"));
                            File temp = FileOps.tempFileFor(previous);
                            try {
                                FileUtil.copy(file, temp);
                                if (!FileOps.moveOver(temp, previous)) {
                                    throw new IOException(previous.getName() + " not replaced");
                                }
                            } finally {
                                temp.delete();
                            }
                        }
                        return Boolean.valueOf(FileOps.moveOver(source, file));
                    }
                case 1:
                    {
                        boolean remove = this.flag;
                        PendingEntryCache lruBitmapCache = (PendingEntryCache) this.first;
                        String str = (String) this.second;
                        if (remove) {
                            PendingEntries pendingEntries = (PendingEntries) lruBitmapCache.store;
                            Object lock = pendingEntries.lock;
                            synchronized (lock) {
                                pendingEntries.entries.remove(str);
                            }
                        }
                        return UnitResult.INSTANCE;
                    }
                case 2:
                    {
                        PdfTextPageKt textPage = (PdfTextPageKt) this.first;
                        PdfPageKt page = (PdfPageKt) this.second;
                        boolean withOrder = this.flag;
                        if (PdfiumProbe.isAvailable()) {
                            long pageHandle = 0;
                            textPage.getClass();
                            Object unwrappedText = PdfiumUnwrap.unwrap(textPage);
                            PdfTextPageU pdfTextPageU;
                            if (unwrappedText instanceof PdfTextPageU) {
                                pdfTextPageU = (PdfTextPageU) unwrappedText;
                            } else {
                                pdfTextPageU = null;
                            }
                            long pagePtr = pdfTextPageU != null ? pdfTextPageU.getPagePtr() : 0L;
                            PageTextData header = PdfiumProbe.readTextHeader(pagePtr);
                            float[] boxes;
                            if (header == null || (boxes = PdfiumProbe.readCharBoxes(pagePtr)) == null) {
                                return null;
                            }
                            page.getClass();
                            Object unwrappedPage = PdfiumUnwrap.unwrap(page);
                            PdfPageU pdfPageU;
                            if (unwrappedPage instanceof PdfPageU) {
                                pdfPageU = (PdfPageU) unwrappedPage;
                            } else {
                                pdfPageU = null;
                            }
                            if (pdfPageU != null) {
                                pageHandle = pdfPageU.getPagePtr();
                            }
                            float[] transform = PdfiumProbe.readPageTransform(pageHandle);
                            int[] order = null;
                            if (withOrder) {
                                order = PdfiumProbe.readCharOrder(pagePtr, pageHandle);
                            }
                            return new TextPageSnapshot(header, boxes, transform, order);
                        }
                        return null;
                    }
                default:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        boolean flagValue = this.flag;
                        UriHandler formatterHolder = (UriHandler) this.second;
                        Analytics.instance.trackPaywallAction(PaywallAction.BUY);
                        CoroutineBuilders.launch(scope, null, null, new ActionContinuation(flagValue, formatterHolder, null, 3), 3);
                        return UnitResult.INSTANCE;
                    }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions from invoke() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
