package unnamed;

/** How a sign-in ended; SignedIn when it gave an account. */
public class AuthOutcome {
}
