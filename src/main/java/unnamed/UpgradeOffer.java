package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/** The family upgrade offer: where it came from, whether it stands, and a checkout in progress. */
public final class UpgradeOffer {
    /** Where an upgrade offer came from; label is the value recorded in analytics. */
    public enum Source {
        INVITE("invite"),
        ELIGIBLE("eligible");

        public final String label;

        Source(String label) {
            this.label = label;
        }
    }

    private final Function0<SharedPreferences> prefs;
    /** True while an upgrade checkout started here awaits its purchase. */
    public boolean checkoutPending;
    /** Accounts the server refused the upgrade for. */
    public final Set<String> refusedAccounts = new HashSet<>();
    /** The last eligibility answer, or null when it must be recomputed. */
    public Boolean cached;

    public UpgradeOffer(Function0<SharedPreferences> prefs) {
        this.prefs = prefs;
    }

    /** The offer's preferences, or null before they are set up. */
    public SharedPreferences prefs() {
        return prefs.invoke();
    }

    /** INVITE when an invite code is pending, ELIGIBLE when the server offered it, else null. */
    public Source source() {
        SharedPreferences store = prefs();
        if (store != null && store.getString("family.invite.code", null) != null) {
            return Source.INVITE;
        }
        return Boolean.TRUE.equals(cached) ? Source.ELIGIBLE : null;
    }

    /** Withdraws the offer when the active account was refused. */
    public void refresh() {
        String account = Accounts.activeId();
        if (account != null && refusedAccounts.contains(account)) {
            cached = Boolean.FALSE;
        }
    }
}
