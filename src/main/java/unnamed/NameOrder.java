package unnamed;

/** Which names of a list are written family name first ("Curie, Marie"). */
public enum NameOrder {
    /** The first name only; the others read given name first. */
    FIRST
}
