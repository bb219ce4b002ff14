package unnamed;

/** Kind 1: starts the library export, asking where to create the zip (suggested name given). */
public final class LaunchAction implements Action {
    /** The suggested name of the export file. */
    static final String EXPORT_NAME = "library.zip";

    public final Launcher launcher;
    public final int kind;

    public LaunchAction(Launcher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
            default:
                launcher.launch(EXPORT_NAME, null);
                return ca7.a;
        }
    }
}
