// Stand-in for Firebase's com.google.firebase.components.ComponentContainer as the app names it:
// where a component factory gets the components it depends on. It extends the real container, so
// get(Class) and getProvider(Class) are the library's own.
package unnamed;

import com.google.firebase.components.ComponentContainer;

/** get(type) returns the component of that type; getProvider(type) a Provider that gets it later. */
public interface ComponentLookup extends ComponentContainer {
}
