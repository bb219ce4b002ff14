package unnamed;

/**
 * How the reader moves through pages ("scrollMode"): one page at a time, or one continuous
 * vertical strip. The constant name is what the preferences store.
 */
public enum ScrollMode {
    PAGED,
    VERTICAL
}
