package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.delegate = callback;
        this.executor = executor;
    }

    @Override
    public final void onLoaded(MetadataRepo result) {
        try {
            delegate.onLoaded(result);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onFailed(Throwable t) {
        try {
            delegate.onFailed(t);
        } finally {
            executor.shutdown();
        }
    }
}
