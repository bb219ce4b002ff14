// Stand-in for Firebase's com.google.firebase.components.ComponentFactory as the app names it:
// builds one component from the components it depends on.
package unnamed;

/** Builds a component, taking what it depends on from container. */
public interface ComponentCreator {
    Object create(ComponentLookup container);
}
