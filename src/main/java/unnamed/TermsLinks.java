package unnamed;

/** The addresses of the terms of use and the privacy policy that a footer links to. */
public final class TermsLinks {
    public final String termsUrl;
    public final String privacyUrl;

    public TermsLinks(String termsUrl, String privacyUrl) {
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
    }
}
