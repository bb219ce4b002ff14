/*
 * Retry policy described only by its list of pauses; the default uses 0.8 then 2.0. Equality and
 * hash follow the list, so the same values in the same order make equal policies.
 */
package unnamed;

import java.util.List;

public final class RetryPolicy {

    public static final RetryPolicy DEFAULT = new RetryPolicy(CollectionUtils.listOf(new Double[]{0.8, 2.0}));

    public final List<Double> pauses;

    public RetryPolicy(List<Double> pauses) {
        // The list is stored as given, so later changes to it alter this policy's hash and
        // equality.
        this.pauses = pauses;
    }

    @Override
    public final int hashCode() {
        return this.pauses.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this != obj) {
            if (obj instanceof RetryPolicy) {
                if (this.pauses.equals(((RetryPolicy) obj).pauses)) {
                    result = true;
                    return result;
                }
            }

            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final String toString() {
        return "MendeleyRetryPolicy(pauses=" + this.pauses + ")";
    }
}
