package unnamed;

/** Consent asked for sending paper-card requests with an own key; key is the key's endpoint URL. */
public final class OwnKeyConsent {
    public final String key;

    public OwnKeyConsent(String key) {
        this.key = key;
    }
}
