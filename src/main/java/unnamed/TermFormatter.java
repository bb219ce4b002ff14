package unnamed;

/**
 * One-argument lambdas that turn a search term into its text in a query; the kind picks the
 * lambda.
 */
public final class TermFormatter implements pv1 {
    public final int kind;

    public TermFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 11:
            default:
                // A term of a full-text MATCH expression: quoted, so that words such as OR, NOT
                // or a leading '-' are matched as text rather than read as operators. The terms
                // reach here with their own double quotes removed.
                return "\"" + obj + "\"";
        }
    }
}
