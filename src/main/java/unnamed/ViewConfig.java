package unnamed;

/** What the settings frame of SettingsScreen.show is drawn with: the account and the back action. */
public final class ViewConfig {
    /** The signed-in account, for the privacy page. */
    public final AccountStore account;
    /** Closes the settings; back and the title's back button run it. */
    public final nv1 onBack;

    public ViewConfig(AccountStore account, nv1 onBack) {
        this.account = account;
        this.onBack = onBack;
    }
}
