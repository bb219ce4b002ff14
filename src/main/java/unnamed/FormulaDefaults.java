package unnamed;

/** The formula overlay's defaults object; the overlay layout loads it before it runs. */
public final class FormulaDefaults {
    public static final FormulaDefaults INSTANCE = new FormulaDefaults();

    private FormulaDefaults() {
    }
}
