package unnamed;

import kotlin.jvm.internal.Reflection;

public final class CardVisibility {
    public final boolean showsInk;
    public final boolean showsSearch;
    public final boolean showsExport;
    public CardVisibility(boolean showsInk, boolean showsSearch, boolean showsExport) {
        this.showsInk = showsInk;
        this.showsSearch = showsSearch;
        this.showsExport = showsExport;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardVisibility)) {
            return false;
        }
        CardVisibility cardVisibility = (CardVisibility) obj;
        if (this.showsInk != cardVisibility.showsInk) {
            return false;
        }
        if (this.showsSearch != cardVisibility.showsSearch) {
            return false;
        }
        return this.showsExport == cardVisibility.showsExport;
    }
    public final int hashCode() {
        return Boolean.hashCode(this.showsExport) + bz6.h(Boolean.hashCode(this.showsInk) * 31, 31, this.showsSearch);
    }
    public final String toString() {
        StringBuilder sb = new StringBuilder("Card(showsInk=");
        sb.append(this.showsInk);
        sb.append(", showsSearch=");
        sb.append(this.showsSearch);
        sb.append(", showsExport=");
        return FormatUtils.s(sb, this.showsExport, ")");
    }
}
