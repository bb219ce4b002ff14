package unnamed;

/**
 * The pro offer state around Play purchases: proFlag asks the UI to show the pro offer again, which
 * happens at most once per run (proShown) after a signed-in user cancels a purchase; syncSignedIn
 * tells whether pro sync can start after a purchase, that is whether an account is signed in.
 */
public final class ProState {
    public static final MutableState2 proFlag = new MutableState2(Boolean.FALSE, PolicyHolder.structuralEquality);
    /** The state object the offer is observed through. */
    public static final MutableState2 holder = proFlag;
    public static final MutableState2 syncSignedIn = new MutableState2(Boolean.FALSE, PolicyHolder.structuralEquality);
    public static volatile boolean proShown;

    private ProState() {
    }

    /** The id of the signed-in account, or null. */
    public static String currentUser() {
        return AccountSession.currentId();
    }

    public static void setSyncSignedIn(boolean signedIn) {
        syncSignedIn.setValue(signedIn);
    }
}
