package unnamed;

/** Defaults of the formula overlay: how far around a formula its anchor may reach, in page units. */
public final class FormulaDefaults {
    public static final FormulaDefaults INSTANCE = new FormulaDefaults();

    private FormulaDefaults() {
    }
}
