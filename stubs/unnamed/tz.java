// Stands in under its minified name for the no-argument function type PlanStateTracker is given and keeps (a kotlin Function0).
package unnamed;

/** A function of no arguments that PlanStateTracker keeps. */
public interface tz extends nv1 {
}
