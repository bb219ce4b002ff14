package unnamed;

/** The account a sign-in gave, kept in the signed-in account state. */
public final class Account {
}
