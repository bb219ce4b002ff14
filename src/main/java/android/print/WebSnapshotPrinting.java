package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

/**
 * Prints a document adapter's pages into a file without the system print dialog: layout, then
 * write, then the outcome to the callback. It sits in android.print because the adapter's
 * callback classes can be made only from this package.
 */
public final class WebSnapshotPrinting {
    private WebSnapshotPrinting() {
    }

    /** How a print ended. */
    public enum Outcome {
        WRITTEN,
        FAILED,
        CANCELLED
    }

    /** Receives the outcome of a print, once. */
    public interface Callback {
        void onOutcome(Outcome outcome);
    }

    /** Lays out the adapter's document with attrs and writes pages into pfd. */
    public static void print(PrintDocumentAdapter adapter, PrintAttributes attrs, PageRange[] pages,
            ParcelFileDescriptor pfd, CancellationSignal signal, Callback callback) {
        adapter.onStart();
        adapter.onLayout(null, attrs, signal, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                adapter.onWrite(pages, pfd, signal, new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] written) {
                        finish(adapter, callback, Outcome.WRITTEN);
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        finish(adapter, callback, Outcome.FAILED);
                    }

                    @Override
                    public void onWriteCancelled() {
                        finish(adapter, callback, Outcome.CANCELLED);
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                finish(adapter, callback, Outcome.FAILED);
            }

            @Override
            public void onLayoutCancelled() {
                finish(adapter, callback, Outcome.CANCELLED);
            }
        }, null);
    }

    private static void finish(PrintDocumentAdapter adapter, Callback callback, Outcome outcome) {
        adapter.onFinish();
        callback.onOutcome(outcome);
    }
}
