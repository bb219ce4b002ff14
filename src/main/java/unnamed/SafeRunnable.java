/*
 * Runs the subclass's execute() and passes any Exception to the optional ErrorReceiver instead of
 * letting it leave run(). With no receiver the exception is dropped. Throwables that are not
 * Exceptions still propagate.
 */
package unnamed;

public abstract class SafeRunnable implements Runnable {
	public final ErrorReceiver errorCallback;

	public SafeRunnable(final ErrorReceiver errorCallback) {
		super();
		this.errorCallback = errorCallback;
	}

	public SafeRunnable() {
		super();
		this.errorCallback = null;
	}

	public abstract void execute();

	@Override
	public final void run() {
		try {
			execute();
		} catch (final Exception e) {
			final ErrorReceiver errorCallback = this.errorCallback;
			if (errorCallback != null) {
				errorCallback.setException(e);
			}
		}
	}
}
