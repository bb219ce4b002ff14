/*
 * Helpers for scanning raw HTML text and for copying an HTML file into a snapshot directory. The
 * scanners work on plain strings: one finds where a named element's closing tag ends, one checks
 * whether a tag name starts right after a '<', and one detects a UTF-16 byte order mark.
 * saveSnapshotHtml checks the source size, reduces the suggested file name to a plain HTML name or
 * falls back to "index.html", copies the file and reports where it went and how large the copy is.
 * The case-insensitive patterns for head, html and doctype tags are exposed as shared constants.
 */
package unnamed;

import com.bradania.mendeley.websnapshot.WebSnapshotPdf;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class HtmlSnapshots {

    public static final List RAW_TEXT_ELEMENTS =
            CollectionUtils
                    .listOf(
                            new String[] {
                                "script",
                                "style",
                                "title",
                                "textarea",
                                "xmp",
                                "iframe",
                                "noembed",
                                "noframes"
                            });

    /**
     * Open-tag patterns accept either a bare tag or one with attributes after whitespace; all four
     * ignore case.
     */
    public static final Regex HEAD_CLOSE_PATTERN =
            new Regex(
                    "</head\\s*>",
                    RegexOption.IGNORE_CASE);

    public static final Regex HEAD_OPEN_PATTERN =
            new Regex(
                    "<head(\\s[^>]*)?>",
                    RegexOption.IGNORE_CASE);

    public static final Regex HTML_OPEN_PATTERN =
            new Regex(
                    "<html(\\s[^>]*)?>",
                    RegexOption.IGNORE_CASE);

    public static final Regex DOCTYPE_PATTERN =
            new Regex(
                    "<!doctype[^>]*>",
                    RegexOption.IGNORE_CASE);

    /**
     * Returns the index just past the closing tag's '>' or html.length() when no closing tag
     * follows, passing from + 1 as the search start. The lookahead keeps tag "b" from matching
     * "</br>". For "<b>x</b>" with from 0 and tag "b", the match spans 4 to 7 and the result is 8.
     */
    public static int findElementEnd(String html, int from, String tagName) {
        // 66 = CASE_INSENSITIVE | UNICODE_CASE
        Pattern pattern =
                Pattern.compile(
                        "</" + tagName + "(?=[\\s/>])[^>]*>",
                        66);
        Matcher matcher = pattern.matcher(html);
        RegexMatch match = RegexMatching.find(matcher, from + 1, html);
        int end;
        if (match == null) {
            end = html.length();
        } else {
            end = match.range().last + 1;
        }

        return end;
    }

    /**
     * True only for a leading FE FF or FF FE byte pair; arrays shorter than two bytes give false.
     */
    public static boolean hasUtf16Bom(byte[] bytes) {
        boolean isBom = false;
        if (bytes.length >= 2) {
            if (bytes[0] == (byte) -2
                    && bytes[1] == (byte) -1) {
                isBom = true;
            } else {
                isBom = false;
                if (bytes[0] == (byte) -1) {
                    isBom = false;
                    if (bytes[1] == (byte) -2) {
                        isBom = true;
                    }
                }
            }
        }

        return isBom;
    }

    /**
     * Expects start to point at '<'; the tag name is compared ignoring case from start + 1 and
     * must be followed by '>', '/', whitespace or the end of the string. With tag "br", "<br/>"
     * and "<BR >" match while "<bra>" does not.
     */
    public static boolean isTagNameAt(String html, int start, String tagName) {
        boolean matches = true;
        if (html.regionMatches(true, start + 1, tagName, 0, tagName.length())) {
            Character next = TextOps.charAtOrNull(html, start + 1 + tagName.length());
            if (next != null) {
                char nextChar = next.charValue();
                if (nextChar != 62 && nextChar != 47 && !CharUtils.isWhitespace(nextChar)) {
                    matches = false;
                }
            }

            return matches;
        } else {
            return false;
        }
    }

    /**
     * Throws WebSnapshotPdf.Failed for a source over 256 MiB or of zero length; these checks run
     * after the output directory has already been created.
     */
    public static SavedSnapshot saveSnapshotHtml(File sourceHtml, File outputDirectory, String preferredFileName) throws IOException, WebSnapshotPdf.Failed {
        outputDirectory.mkdirs();
        File destination = outputDirectory.getCanonicalFile();
        long fileSize = sourceHtml.length();
        String normalizedName = null;
        if (fileSize > 268435456L) {
            throw new WebSnapshotPdf.Failed(SnapshotErrorSource.TOO_LARGE, null);
        }
        if (sourceHtml.length() == 0L) {
            throw new WebSnapshotPdf.Failed(SnapshotErrorSource.EMPTY, null);
        }
        if (preferredFileName != null) {
            // Backslashes become slashes so only the part after the last separator survives, as in
            // "C:\\docs\\Page.HTM" becoming "Page.HTM".
            String slashedName = preferredFileName.replace('\\', '/');
            normalizedName = TextOps.trim(TextOps.substringAfterLast(slashedName, '/', slashedName)).toString();
        }

        if (normalizedName == null) {
            normalizedName = "";
        }

        // drop control characters and characters that are not allowed in file names
        StringBuilder builder = new StringBuilder();
        int nameLength = normalizedName.length();
        for (int i = 0; i < nameLength; i++) {
            char ch = normalizedName.charAt(i);
            if (ch >= ' ' && !TextOps.containsChar("<>:\"|?*", ch)) {
                builder.append(ch);
            }
        }

        // Dots and spaces are passed to stripChars after control characters and the listed
        // reserved characters have been dropped.
        String safeFileName = TextOps.stripChars(builder.toString(), '.', ' ');

        String finalSafeFileName;
        // The cleaned name is kept only when it is 1 to 200 characters long and ends in .html,
        // .htm or .xhtml in any case; "Page.HTM" is kept as is, while "report.pdf" or an empty
        // name become "index.html".
        if (safeFileName.length() > 0 && safeFileName.length() <= 200) {
            Locale locale = Locale.ROOT;
            String lowerName = CaseConverter.lowercase(locale, safeFileName, locale);
            boolean hasHtmlExtension;
            if (!StringMatch.endsWith(lowerName, ".html", false)
                    && !StringMatch.endsWith(lowerName, ".htm", false)
                    && !StringMatch.endsWith(lowerName, ".xhtml", false)) {
                hasHtmlExtension = false;
            } else {
                hasHtmlExtension = true;
            }

            if (hasHtmlExtension) {
                finalSafeFileName = safeFileName;
            } else {
                finalSafeFileName = "index.html";
            }
        } else {
            finalSafeFileName = "index.html";
        }

        File target = new File(destination, finalSafeFileName);
        FileUtil.copy(sourceHtml, target);
        long targetSize = target.length();
        // The result carries the canonical directory, the target file and the copy's length as
        // read back from disk.
        return new SavedSnapshot(destination, target, targetSize);
    }
}
