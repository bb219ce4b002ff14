package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A text field of a family app's catalog entry: its name, one-line pitch, price, what it adds and
 * why to get it. Catalog entries hold localized values per field.
 */
public enum ProductField {
    NAME,
    LINE,
    PRICE,
    ADDS,
    REASON;

    /** All fields in declaration order. */
    public static final List<ProductField> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
