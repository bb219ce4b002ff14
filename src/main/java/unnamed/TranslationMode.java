package unnamed;

/** How a translation is shown, as the reader's translation chip gets it. */
public enum TranslationMode {
    ;
}
