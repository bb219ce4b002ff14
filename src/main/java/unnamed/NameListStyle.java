package unnamed;

/**
 * How NameListFormatter writes a list of names: which names go family name first, the initials'
 * punctuation (null for full given names), the word before the last name, when a comma precedes
 * it, and from how many names on (etAlMin, null for never) the list is cut to its first
 * etAlUseFirst names and "et al.".
 */
public final class NameListStyle {
    public final NameOrder nameOrder;
    public final String initializeWith;
    public final String and;
    public final EtAlPolicy commaBeforeAnd;
    public final Integer etAlMin;
    public final int etAlUseFirst;

    /** flags is the default-argument mask the callers pass; it is not read. */
    public NameListStyle(NameOrder nameOrder, String initializeWith, String and, EtAlPolicy commaBeforeAnd,
            Integer etAlMin, int etAlUseFirst, int flags) {
        this.nameOrder = nameOrder;
        this.initializeWith = initializeWith;
        this.and = and;
        this.commaBeforeAnd = commaBeforeAnd;
        this.etAlMin = etAlMin;
        this.etAlUseFirst = etAlUseFirst;
    }
}
