package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Counts the latch down when run; queued on an executor, it tells a waiting thread that the work
 * queued before it has been done.
 */
public final class CountDownTask implements Runnable {
    private final CountDownLatch latch;

    public CountDownTask(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
