package unnamed;

/**
 * The values that the application start hands to the providers it sets, chosen by kind. Each kind
 * reads the current state on every call, so a later change of a setting counts at once.
 */
public final class StartupSupplier implements nv1 {
    public final int kind;

    public StartupSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                // The language tag chosen in the settings for reading translation, such as "de";
                // null while none is stored, so the system languages decide.
                return AppSettings.readingTranslationTarget.getValue();
            default:
                throw new IllegalStateException("StartupSupplier has no kind " + this.kind);
        }
    }
}
