package unnamed;

/** The e-mail address and code of one sign-in request, as they were entered when it was made. */
public final class SignInRequest {
    public final String email;
    public final String code;

    public SignInRequest(String email, String code) {
        this.email = email;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInRequest)) {
            return false;
        }
        SignInRequest that = (SignInRequest) other;
        return EqualityUtils.areEqual(this.email, that.email) && EqualityUtils.areEqual(this.code, that.code);
    }

    @Override
    public int hashCode() {
        return (this.email == null ? 0 : this.email.hashCode()) * 31 + (this.code == null ? 0 : this.code.hashCode());
    }

    @Override
    public String toString() {
        return "SignInRequest(email=" + this.email + ", code=" + this.code + ")";
    }
}
