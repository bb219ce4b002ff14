package unnamed;

/** How the user signs in: in the web page, or by typing a code that the page shows. */
public enum AuthMode {
    BROWSER,
    CODE
}
