package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What this device is used for ("scholar.deviceRole"); the layout follows it. AUTO lets the app
 * decide from the device. The preferences and analytics store key, not the constant name.
 */
public enum DeviceRole {
    AUTO("auto"),
    READING("reading"),
    WRITING("writing");

    /** Stored value; renaming a constant leaves it unchanged. */
    public final String key;

    DeviceRole(String key) {
        this.key = key;
    }

    /** Every constant in declaration order, searched by key when the setting is loaded. */
    public static final List<DeviceRole> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
