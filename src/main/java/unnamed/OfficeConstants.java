package unnamed;

import java.util.Set;

/**
 * The OpenDocument text reader, bound as the receiver of its read function: the parts of the
 * package it reads, including the whole-package encrypted archive.
 */
public final class OfficeConstants {
    public static final OfficeConstants INSTANCE = new OfficeConstants();

    /** The package parts the reader takes out of the zip archive. */
    public static final Set wantedParts = ArrayHelper.setOf(new String[]{
            "content.xml", "styles.xml", "META-INF/manifest.xml", "encrypted-package"});

    private OfficeConstants() {
    }
}
