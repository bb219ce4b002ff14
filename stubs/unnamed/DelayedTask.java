// Stand-in for kotlinx.coroutines' EventLoopImplBase.DelayedTask under a made-up name: a Runnable
// due at a given nano time, kept in the event loop's delay queue.
package unnamed;

/** The coroutines event loop's delayed task base; subclasses supply run(). */
public abstract class DelayedTask extends kotlinx.coroutines.EventLoopImplBase.DelayedTask {
    public DelayedTask(long nanoTime) {
        super(nanoTime);
    }
}
