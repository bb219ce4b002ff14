/*
 * Immutable snapshot of fourteen conditions: one ConnectionRoute and thirteen booleans covering
 * language choice, pairing, sign-in, paper sync, consent, connectivity and available helpers. It
 * only stores values. Equality, hashing and the string form cover every field, so two snapshots
 * built from the same inputs are equal and hash alike.
 */
package unnamed;

public final class Facts {

    public final boolean languageSelected;
    public final ConnectionRoute route;
    public final boolean canTranslateHere;
    public final boolean paired;
    public final boolean pairedHostReachable;
    public final boolean signedIn;
    public final boolean personalLibraryPaper;
    public final boolean paperSyncedToPc;
    public final boolean storageConsentGiven;
    public final boolean online;
    public final boolean pcAwakeRecently;
    public final boolean residentEnabled;
    public final boolean homeHelperAvailable;
    public final boolean takesModelWork;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Facts)) {
            return false;
        }
        Facts facts = (Facts) other;
        // route is compared with ==, so two routes count as equal only when they are the same
        // object; every other field is a boolean.
        return this.languageSelected == facts.languageSelected && this.route == facts.route && this.canTranslateHere == facts.canTranslateHere && this.paired == facts.paired && this.pairedHostReachable == facts.pairedHostReachable && this.signedIn == facts.signedIn && this.personalLibraryPaper == facts.personalLibraryPaper && this.paperSyncedToPc == facts.paperSyncedToPc && this.storageConsentGiven == facts.storageConsentGiven && this.online == facts.online && this.pcAwakeRecently == facts.pcAwakeRecently && this.residentEnabled == facts.residentEnabled && this.homeHelperAvailable == facts.homeHelperAvailable && this.takesModelWork == facts.takesModelWork;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from languageSelected
        // and route and adding takesModelWork last. It calls route.hashCode(), so a null route
        // throws here, even though the constructor, equals and toString all accept it.
        return Boolean.hashCode(this.takesModelWork) + bz6.h(bz6.h(bz6.h(bz6.h(bz6.h(bz6.h(bz6.h(bz6.h(bz6.h(bz6.h(bz6.h((this.route.hashCode() + (Boolean.hashCode(this.languageSelected) * 31)) * 31, 31, this.canTranslateHere), 31, this.paired), 31, this.pairedHostReachable), 31, this.signedIn), 31, this.personalLibraryPaper), 31, this.paperSyncedToPc), 31, this.storageConsentGiven), 31, this.online), 31, this.pcAwakeRecently), 31, this.residentEnabled), 31, this.homeHelperAvailable);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Facts(languageSelected=");
        sb.append(this.languageSelected);
        sb.append(", route=");
        sb.append(this.route);
        sb.append(", canTranslateHere=");
        // Each call receives two booleans and the labels that come after them, so the chain keeps
        // field order and ends with the text that labels homeHelperAvailable.
        FormatUtils.appendPair(sb, this.canTranslateHere, ", paired=", this.paired, ", pairedHostReachable=");
        FormatUtils.appendPair(sb, this.pairedHostReachable, ", signedIn=", this.signedIn, ", personalLibraryPaper=");
        FormatUtils.appendPair(sb, this.personalLibraryPaper, ", paperSyncedToPc=", this.paperSyncedToPc, ", storageConsentGiven=");
        FormatUtils.appendPair(sb, this.storageConsentGiven, ", online=", this.online, ", pcAwakeRecently=");
        FormatUtils.appendPair(sb, this.pcAwakeRecently, ", residentEnabled=", this.residentEnabled, ", homeHelperAvailable=");
        sb.append(this.homeHelperAvailable);
        sb.append(", takesModelWork=");
        sb.append(this.takesModelWork);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Takes fourteen positional arguments, thirteen of them booleans, so a swapped pair still
     * compiles. Callers must keep this order, which is also the field order that equals, hashCode
     * and toString use. No argument is checked, route included.
     */
    public Facts(boolean languageSelected, ConnectionRoute route, boolean canTranslateHere, boolean paired, boolean pairedHostReachable, boolean signedIn, boolean personalLibraryPaper, boolean paperSyncedToPc, boolean storageConsentGiven, boolean online, boolean pcAwakeRecently, boolean residentEnabled, boolean homeHelperAvailable, boolean takesModelWork) {
        this.languageSelected = languageSelected;
        this.route = route;
        this.canTranslateHere = canTranslateHere;
        this.paired = paired;
        this.pairedHostReachable = pairedHostReachable;
        this.signedIn = signedIn;
        this.personalLibraryPaper = personalLibraryPaper;
        this.paperSyncedToPc = paperSyncedToPc;
        this.storageConsentGiven = storageConsentGiven;
        this.online = online;
        this.pcAwakeRecently = pcAwakeRecently;
        this.residentEnabled = residentEnabled;
        this.homeHelperAvailable = homeHelperAvailable;
        this.takesModelWork = takesModelWork;
    }
}
