package unnamed;

import com.google.firebase.inject.Provider;

/**
 * Registers a Provider for a type: the component that serves type is got from provider when it
 * is first needed.
 */
public final class ClassRegistration {
    private final Class<?> type;
    private final Provider<?> provider;

    public ClassRegistration(Class<?> type, Provider<?> provider) {
        this.type = type;
        this.provider = provider;
    }
}
