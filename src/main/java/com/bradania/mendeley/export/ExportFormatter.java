package com.bradania.mendeley.export;

/** Formats a line of text for the notes export (MultiFunction kind 25); how is said nowhere: as given. */
public final class ExportFormatter {
    public static String format(String text) {
        return text;
    }
}
