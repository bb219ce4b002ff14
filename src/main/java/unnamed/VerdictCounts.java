package unnamed;

@kotlinx.serialization.Serializable
public final class VerdictCounts {
    public static final VerdictCountsCompanion Companion = new VerdictCountsCompanion();
    public final int supported;
    public final int needsReview;
    public final int unverifiable;
    public final int notFound;

    public VerdictCounts(int seenFields, int supported, int needsReview, int notFound, int unverifiable) {
        if ((seenFields & 15) != 15) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 15, VerdictCountsSerializer.INSTANCE.d());
            throw null;
        }

        this.supported = supported;
        this.needsReview = needsReview;
        this.notFound = notFound;
        this.unverifiable = unverifiable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VerdictCounts)) return false;

        VerdictCounts that = (VerdictCounts) obj;
        if (this.supported != that.supported) return false;
        if (this.needsReview != that.needsReview) return false;
        if (this.notFound != that.notFound) return false;
        if (this.unverifiable != that.unverifiable) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.supported) * 31;
        result = CaseConverter.hashInt(this.needsReview, result, 31);
        result = CaseConverter.hashInt(this.notFound, result, 31);
        return Integer.hashCode(this.unverifiable) + result;
    }

    @Override
    public final String toString() {
        return CaseConverter.openBuilder(supported, needsReview, "Verdicts(supported=", ", needsReview=", ", notFound=")
                .append(notFound).append(", unverifiable=")
                .append(unverifiable).append(")").toString();
    }
}
