package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/** Lets one piece of work at a time run while it is held. */
public final class SerialGate {
    private final ReentrantLock lock = new ReentrantLock();

    /** Runs action while holding the gate, waiting for it first if another holder has it. */
    public void locked(Runnable action) {
        this.lock.lock();
        try {
            action.run();
        } finally {
            this.lock.unlock();
        }
    }
}
