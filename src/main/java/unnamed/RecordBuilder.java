package unnamed;

import java.util.Locale;

/** Builds a BibRecord from a citation's metadata. */
public final class RecordBuilder {
    private RecordBuilder() {
    }

    /** The record of metadata under key: its type (GENERIC when unknown) and its year and month as issued date. */
    public static BibRecord build(CitationMetadata metadata, String key) {
        CitationType type = CitationType.GENERIC;
        for (CitationType candidate : CitationType.values()) {
            if (metadata.type != null && candidate.name().equals(metadata.type.toUpperCase(Locale.ROOT))) {
                type = candidate;
            }
        }
        PartialDate issued = metadata.year != null ? new PartialDate(metadata.year, metadata.month, null) : null;
        return new BibRecord(key, metadata, type, issued);
    }
}
