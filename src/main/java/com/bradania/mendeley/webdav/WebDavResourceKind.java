package com.bradania.mendeley.webdav;

import unnamed.CollectionJoiner;
import unnamed.IntParser;
import unnamed.HttpUrl;
import java.util.Locale;

/**
 * Presentation category for a [RemoteItem]: folder when its last path
 * segment is missing or empty, else zip, prop or file by extension.
 */
public abstract class WebDavResourceKind {
    /**
     * Only the last path segment is examined. A null or empty segment means folder. ".zip" is
     * tested before ".prop".
     */
    public static String kindOf(HttpUrl resource) {
        String lowerName = (String) CollectionJoiner.lastOrNull(resource.pathSegments);
        if(lowerName == null) {
            lowerName = "";
        }
        lowerName = lowerName.toLowerCase(Locale.ROOT);
        if(lowerName.length() == 0) {
            return "folder";
        }
        if(IntParser.endsWith(lowerName, ".zip", false)) {
            return "zip";
        }
        return IntParser.endsWith(lowerName, ".prop", false) ? "prop" : "file";
    }
}
