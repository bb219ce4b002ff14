package unnamed;

/**
 * Consent given for the key that is already in use; consent is the text that was agreed to, which
 * is kept beside the key.
 */
public final class ConsentInUse implements ConsentState {
    public final String consent;

    public ConsentInUse(String consent) {
        this.consent = consent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ConsentInUse && EqualityUtils.areEqual(this.consent, ((ConsentInUse) other).consent);
    }

    @Override
    public int hashCode() {
        return this.consent == null ? 0 : this.consent.hashCode();
    }

    @Override
    public String toString() {
        return "ConsentInUse(consent=" + this.consent + ")";
    }
}
