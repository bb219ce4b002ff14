/*
 * A serializable record of four counts: accepted, rejected, pending and carried. The constructor
 * checks a seen-fields mask before assigning anything. equals, hashCode and toString all work over
 * the same four fields in the order accepted, rejected, pending, carried.
 */
package unnamed;

@kotlinx.serialization.Serializable
public final class Decisions {
    public static final DecisionsCompanion Companion = new DecisionsCompanion();
    public final int accepted;
    public final int carried;
    public final int pending;
    public final int rejected;

    /**
     * Arguments arrive in a different order from the field layout. seenFields must have all of its
     * low four bits set: 15 or 31 pass, while 7 goes to throwMissingFieldException before any field is assigned.
     */
    public Decisions(int seenFields, int accepted, int rejected, int pending, int carried) {
        if (15 != (seenFields & 15)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 15, DecisionsSerializer.INSTANCE.d());
            // This line runs only if throwMissingFieldException returns. throw null then raises
            // NullPointerException, so no partly filled object is produced.
            throw null;
        }
        this.accepted = accepted;
        this.rejected = rejected;
        this.pending = pending;
        this.carried = carried;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Decisions)) {
            return false;
        }
        Decisions decisions = (Decisions) obj;
        // Two instances are equal only when all four counts match; any other type, null included,
        // gives false.
        return this.accepted == decisions.accepted && this.rejected == decisions.rejected && this.pending == decisions.pending && this.carried == decisions.carried;
    }

    @Override
    public final int hashCode() {
        // accepted's hash seeds the result, multiplied by 31. rejected and then pending are folded
        // in through hashInt with 31, and carried's hash is added last. Because equals uses the
        // same four fields, equal objects give equal hashes.
        return Integer.hashCode(this.carried) + CaseConverter.hashInt(this.pending, CaseConverter.hashInt(this.rejected, Integer.hashCode(this.accepted) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int accepted = this.accepted;
        int rejected = this.rejected;
        int pending = this.pending;
        int carried = this.carried;
        // openBuilder receives accepted, rejected and the first three label strings. pending, the
        // carried label, carried and the closing parenthesis are appended after it.
        StringBuilder builder = CaseConverter.openBuilder(accepted, rejected, "Decisions(accepted=", ", rejected=", ", pending=");
        builder.append(pending);
        builder.append(", carried=");
        builder.append(carried);
        builder.append(")");
        return builder.toString();
    }
}
