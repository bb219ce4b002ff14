package unnamed;

/** The base of client-info values (firebase datatransport's AndroidClientInfo); no members of its own. */
public abstract class InfoBase {
}
