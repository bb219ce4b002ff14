/*
 * Derives a PlanMode and a PlanTier from the signed-in and online checks, the pending id set and
 * the cached LinkToken. Each is published into its own MutableState2, and only when it differs
 * from the current value. The inputs are nv1 suppliers that are invoked anew on each refresh, so
 * refresh must run again whenever any of them changes. cachedToken is volatile, so a token stored
 * by another thread is seen by the next refresh.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds the current plan mode and account kind and recomputes them from the
 * signed-in and online checks and the cached token.
 */
public final class PlanStateTracker {

    public volatile LinkToken cachedToken;
    public volatile boolean dirty;
    public final nv1 listSupplier;
    public final nv1 context;
    public final nv1 signedIn;
    public final nv1 online;
    public final MutableState2 planState;
    public final MutableState2 studentState;
    public final HashSet pendingIds;

    /**
     * The context argument is kept as given; the other three suppliers are built here with fixed
     * arguments.
     */
    public PlanStateTracker(tz context) {
        PlanListSupplier connectivityCheck = new PlanListSupplier(29);
        SessionFlag sessionFlag = new SessionFlag(14);
        SavingSwitch savingSwitch = new SavingSwitch(0);
        this.listSupplier = connectivityCheck;
        this.context = context;
        this.signedIn = sessionFlag;
        this.online = savingSwitch;
        this.planState = StateFactory.newState(null);
        this.studentState = StateFactory.newState(null);
        this.pendingIds = new HashSet<>();
    }

    public final PlanMode currentMode() {
        return (PlanMode) this.planState.getValue();
    }

    public final void refresh() {
        PlanTier audience = PlanTier.FAMILY;
        PlanTier student = PlanTier.STUDENT;
        boolean booleanValue = (Boolean) this.signedIn.invoke();
        String noScope = null;

        // When the user is neither signed in nor online, both states are cleared and nothing else
        // runs.
        if (!booleanValue && !(Boolean) this.online.invoke()) {
            if (currentMode() != null) {
                this.planState.setValue(null);
            }
            if ((PlanTier) this.studentState.getValue() != null) {
                this.studentState.setValue(null);
                return;
            }
        } else {
            List list;
            if (booleanValue) {
                list = (List) this.listSupplier.invoke();
            } else {
                // Online but not signed in: the list is treated as empty.
                list = EmptyItems.INSTANCE;
            }
            boolean empty = pendingIds.isEmpty();
            LinkToken token = this.cachedToken;
            // A token counts only while online; offline it is treated as absent.
            if (token == null || !(Boolean) this.online.invoke()) {
                token = null;
            }
            list.getClass();
            PlanMode mode;
            // A mode is derived only while pendingIds is empty. Any pending id makes the mode
            // null.
            if (empty) {
                // A non-empty list is not expected here.
                if (!list.isEmpty()) {
                    // Any element makes elementError throw, so refresh fails rather than choosing
                    // a mode.
                    Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        throw CommonOps.elementError(iterator);
                    }
                }
                if (token != null) {
                    Set types = PlanClassifier.types;
                    String type = token.type;
                    // Mapping: an invalid token gives null and type "code" gives CODE. Scope
                    // "read" gives DEVICE for type "jws" or "device" and ACCOUNT for any other
                    // type. Any other scope gives FAMILY. For example, a valid token with type
                    // "jws" and scope "read" gives DEVICE.
                    if (token.valid) {
                        if (ObjectEquality.areEqual(type, "code")) {
                            mode = PlanMode.CODE;
                        } else if (ObjectEquality.areEqual(token.scope, "read")) {
                            if (!ObjectEquality.areEqual(type, "jws") && !ObjectEquality.areEqual(type, "device")) {
                                mode = PlanMode.ACCOUNT;
                            } else {
                                mode = PlanMode.DEVICE;
                            }
                        } else {
                            mode = PlanMode.FAMILY;
                        }
                    } else {
                        mode = null;
                    }
                } else {
                    mode = null;
                }
            } else {
                mode = null;
            }
            if (mode != currentMode()) {
                this.planState.setValue(mode);
            }
            Set types = PlanClassifier.types;
            // This re-reads cachedToken rather than using the online-filtered token, so the scope
            // check below can see a token even while offline.
            LinkToken latestToken = this.cachedToken;
            int index;
            if (mode == null) {
                index = -1;
            } else {
                // A null mode maps to -1, which gives a null tier. Switch values 1 to 3 give
                // STUDENT and 4 keeps FAMILY. Value 5 gives STUDENT only when the latest token's
                // scope is "read". Any other value ends in Unreachable.fail.
                index = jl1.$SwitchMap$unnamed$gl1[mode.ordinal()];
            }
            if (index != -1) {
                if (index != 1 && index != 2 && index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            Unreachable.fail();
                            return;
                        }
                        if (ObjectEquality.areEqual(latestToken != null ? latestToken.scope : noScope, "read")) {
                            audience = student;
                        }
                    }
                } else {
                    audience = student;
                }
            } else {
                audience = null;
            }
            // The tier is published only when it changes, like the mode above.
            if (audience != (PlanTier) this.studentState.getValue()) {
                this.studentState.setValue(audience);
            }
        }
    }
}
