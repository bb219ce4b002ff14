// Stands in for com.google.firebase.components.ComponentContainer, under its minified name: the
// container a component factory reads its dependencies from. It extends the real container, so a
// container passes as hl5 and as ComponentLookup alike, and a(type) is the library's get(type).
package unnamed;

import com.google.firebase.components.ComponentContainer;

/** The dependencies a service factory may ask for, looked up by class. */
public interface hl5 extends ComponentContainer {
    /** The instance registered for type; the container throws when there is none. */
    default <T> T a(Class<T> type) {
        return get(type);
    }
}
