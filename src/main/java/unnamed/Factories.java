package unnamed;

/**
 * Suppliers that stand in a provider field until the application start sets the real one, chosen
 * by kind. Kind 18 is CitationCatalog.factory's: MendeleyApplication replaces it before any use,
 * so a call to it means the start has not run.
 */
public final class Factories implements nv1 {
    public final int kind;

    public Factories(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 18:
                throw new IllegalStateException("CitationCatalog.factory is used before the application start set it");
            default:
                throw new IllegalStateException("Factories has no kind " + this.kind);
        }
    }
}
