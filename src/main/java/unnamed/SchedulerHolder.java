/*
 * Exposes one shared scheduler source, created once when the class initializes.
 */
package unnamed;

public abstract class SchedulerHolder {
	public static final SchedulerSource defaultScheduler = new SchedulerSource(1, new SchemaVersionSupplier(0));
}
