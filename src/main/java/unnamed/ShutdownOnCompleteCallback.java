package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteCallback extends oz7 {
    public final oz7 delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(oz7 callback, ThreadPoolExecutor executor) {
        this.delegate = callback;
        this.executor = executor;
    }

    @Override
    public final void c(m62 result) {
        try {
            delegate.c(result);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void b(Throwable t) {
        try {
            delegate.b(t);
        } finally {
            executor.shutdown();
        }
    }
}
