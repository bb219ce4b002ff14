/*
 * Reads a PROPFIND reply into a Multistatus holding one entry per DAV:response whose href lies at
 * or under the requested path. The body loses a leading byte order mark, passes a prefilter and
 * then a non-validating, namespace-aware DOM parser; any parse failure or wrong root becomes
 * BadResponse(207). The request path and every href go through the same steps before comparison:
 * percentDecode, NFC normalization and trimming of trailing slashes. Properties come only from
 * propstat blocks whose status, read by parseStatusCode, is 200 or absent.
 */
package com.bradania.mendeley.webdav;

import java.io.ByteArrayOutputStream;
import java.text.Normalizer;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

import unnamed.CharSets;
import unnamed.CharsetConstants;
import unnamed.CollectionJoiner;
import unnamed.CollectionUtils;
import unnamed.DomUtils;
import unnamed.EqualityUtils;
import unnamed.Failure;
import unnamed.IntParser;
import unnamed.IntRangeValue;
import unnamed.IntRangeIterator;
import unnamed.Ranges;
import unnamed.Multistatus;
import unnamed.MultistatusEntry;
import unnamed.RegexMatching;
import unnamed.CacheEntry;
import unnamed.RegexMatch;
import unnamed.ResultUtils;
import unnamed.XmlErrorHandler;

/**
 * The PROPFIND multistatus parser. Uses the platform DOM with namespace
 * awareness, so prefixes are resolved by the XML layer. Bodies matched by the
 * prefilter are not passed to the XML engine.
 */
public abstract class WebDavXml {
    /** First child element in the DAV: namespace with the given local name, or null. */
    public static Element findDavChild(Element parent, String localName) {
        // Only direct child elements are scanned, so a DAV element nested deeper is not found.
        for(final Object candidate : DomUtils.childElements(parent)) {
            final Element child = (Element) candidate;
            // Matching on namespace URI and local name makes the prefix irrelevant: D:href and
            // a:href both match when bound to DAV:.
            if(EqualityUtils.areEqual(child.getNamespaceURI(), "DAV:") && EqualityUtils.areEqual(child.getLocalName(), localName)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Parses a WebDAV multistatus response, keeping the entries for the
     * requested path and below. Throws [WebDavError.BadResponse] when the body
     * is not the expected DAV multistatus.
     */
    public static Multistatus parseMultistatus(String xml, String requestPath) throws WebDavError.BadResponse
    {
        // Strips a leading U+FEFF so the text handed to the parser starts at its first markup
        // character.
        final String body = CharSets.removePrefix("\ufeff", xml);
        org.w3c.dom.Document document = null;
        // A body the prefilter matches is never parsed; document stays null and the call ends in
        // BadResponse(207), the same as for malformed XML.
        if (!DomUtils.REJECT.containsMatchIn(body)) {
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setValidating(false);
            factory.setExpandEntityReferences(false);
            try {
                // Some factories throw UnsupportedOperationException here; ignoring it lets
                // parsing go on.
                factory.setXIncludeAware(false);
            }
            catch(Throwable ignore) {
            }
            // Each feature is set separately, so a factory that rejects one name still receives
            // the others.
            DomUtils.FEATURES.forEach(item -> {
                final CacheEntry entry = (CacheEntry) item;
                final String feature = (String) entry.first;
                final boolean enabled = (Boolean) entry.second;
                try {
                    factory.setFeature(feature, enabled);
                }
                catch(Throwable ignore__1) {
                }
            }
            );
            try {
                final javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
                builder.setErrorHandler(XmlErrorHandler.INSTANCE);
                // Any exception from building or parsing is swallowed, leaving document null for
                // the check below.
                document = builder.parse(new org.xml.sax.InputSource(new java.io.StringReader(body)));
            }
            catch(Exception ignore__2) {
            }
        }
        if(document == null) {
            throw new WebDavError.BadResponse(207);
        }
        final Element root = document.getDocumentElement();
        // Well-formed XML is still refused unless its root is multistatus in the DAV: namespace,
        // for example an HTML error page.
        if(root == null || !EqualityUtils.areEqual(root.getNamespaceURI(), "DAV:") || !EqualityUtils.areEqual(root.getLocalName(), "multistatus")) {
            throw new WebDavError.BadResponse(207);
        }
        String requested = percentDecode(requestPath);
        requested = Normalizer.normalize(requested, Normalizer.Form.NFC);
        // Both /dav/ and /dav become /dav; a request for / becomes the empty string, so the prefix
        // test below accepts every href starting with a slash.
        final String requestedPath = CharSets.trimEnd(requested, '/');
        // This searches all descendants in document order, so response elements are found at any
        // depth, not only directly under the root.
        final org.w3c.dom.NodeList responses = document.getElementsByTagNameNS("DAV:", "response");
        final IntRangeValue indexes = Ranges.until(0, responses.getLength());
        final ArrayList<MultistatusEntry> parsed = new ArrayList<>();
        
        final IntRangeIterator iterator = (IntRangeIterator) indexes.iterator();
        while(iterator.hasMore) 
        {
            final int index = iterator.nextInt();
            final Element response = (Element)responses.item(index);
            final Element hrefElement = findDavChild(response, "href");
            MultistatusEntry entry = null;
            if(hrefElement != null) {
                final CharSequence rawHref = DomUtils.textOf(hrefElement);
                String href = CharSets.trim(rawHref).toString();
                final Pattern scheme = Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]*://");
                final Matcher absolute = scheme.matcher(href);
                final RegexMatch match = RegexMatching.find(absolute, 0, href);
                if(match != null) {
                    final int slash = CharSets.indexOf(href, '/', match.range().endInclusive + 1, 4);
                    href = slash < 0 ? "/" : href.substring(slash);
                }
                // Query and fragment are dropped before decoding, so an encoded ? or # in a name
                // stays part of it.
                href = CharSets.substringBefore(CharSets.substringBefore(href, '?'), '#');
                final String decodedHref = percentDecode(href);
                final String normalized = Normalizer.normalize(decodedHref, Normalizer.Form.NFC);
                final String normalizedHref = CharSets.trimEnd(normalized, '/');
                // The slash appended to requestedPath keeps siblings out: with /dav requested,
                // /dav/x.pdf matches but /dav2 does not.
                if(EqualityUtils.areEqual(normalizedHref, requestedPath) || IntParser.startsWith(normalizedHref, requestedPath + "/", false)) {
                    Integer status = null;
                    final Element statusElement = findDavChild(response, "status");
                    if(statusElement != null) {
                        // The response-level status stays null when the element is missing or its
                        // text has no numeric second word.
                        status = parseStatusCode(DomUtils.textOf(statusElement));
                    }
                    Long length = null;
                    Long modified = null;
                    String mime = null;
                    String etag = null;
                    String propName = null;
                    boolean isDirectory = false;
                    final ArrayList<Element> propStats = new ArrayList<>();
                    // Only direct propstat children of this response are collected, in document
                    // order, which decides which value wins below.
                    for(final Object child : DomUtils.childElements(response)) {
                        final Element candidate = (Element) child;
                        if(EqualityUtils.areEqual(candidate.getNamespaceURI(), "DAV:") && EqualityUtils.areEqual(candidate.getLocalName(), "propstat")) {
                            propStats.add(candidate);
                        }
                    }
                    for(final Element propStat : propStats) {
                        // A propstat without a status, or with one that does not parse, is treated
                        // as 200 and read.
                        int propStatus = 200;
                        final Element propStatElement = findDavChild(propStat, "status");
                        if(propStatElement != null) {
                            final Integer parsedStatus = parseStatusCode(DomUtils.textOf(propStatElement));
                            if(parsedStatus != null) {
                                propStatus = parsedStatus;
                            }
                        }
                        // Properties reported with any other status, such as 404 for a property
                        // the server lacks, are skipped.
                        if(propStatus == 200) {
                            final Element props = findDavChild(propStat, "prop");
                            if(props != null) {
                                for(final Object child : DomUtils.childElements(props)) {
                                    final Element property = (Element) child;
                                    // Other namespaces are ignored; within DAV:, a later propstat
                                    // overwrites a value set by an earlier one.
                                    if(EqualityUtils.areEqual(property.getNamespaceURI(), "DAV:")) {
                                        final String value = DomUtils.textOf(property);
                                        final String name = property.getLocalName();
                                        if(name == null) {
                                            continue;
                                        }
                                        switch (name)
                                        {
                                            case "getcontentlength":
                                                final String lengthText = CharSets.trim(value).toString();
                                                final String retainedLength = lengthText.length() > 0 ? lengthText : null;
                                                if(retainedLength != null) {
                                                    // Replaces any earlier length with the base-10 parse
                                                    // of the trimmed text.
                                                    length = IntParser.toLongOrNull(10, retainedLength);
                                                }
                                                break;
                                            case "getetag":
                                                final String tagText = CharSets.trim(value).toString();
                                                final String retainedTag = tagText.length() > 0 ? tagText : null;
                                                if(retainedTag != null) {
                                                    etag = retainedTag;
                                                }
                                                break;
                                            case "getcontenttype":
                                                final String typeText = CharSets.trim(value).toString();
                                                final String retainedType = typeText.length() > 0 ? typeText : null;
                                                if(retainedType != null) {
                                                    mime = retainedType;
                                                }
                                                break;
                                            case "getlastmodified":
                                                final String text = CharSets.trim(value).toString();
                                                String dateText = text.length() > 0 ? text : null;
                                                if(dateText != null) {
                                                    // RFC 1123 first, ISO offset date-time as the fallback.
                                                    Object parsedMillis;
                                                    try {
                                                        // RFC 1123 is the HTTP date form; a failure is
                                                        // stored as a Failure and the ISO-8601 offset form
                                                        // is tried next.
                                                        parsedMillis = ZonedDateTime.parse(CharSets.trim(dateText).toString(), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
                                                    }
                                                    catch(final Throwable thrown) {
                                                        parsedMillis = new Failure(thrown);
                                                    }
                                                    if(ResultUtils.exceptionOrNull(parsedMillis) != null) {
                                                        try {
                                                            parsedMillis = OffsetDateTime.parse(CharSets.trim(dateText).toString()).toInstant().toEpochMilli();
                                                        }
                                                        catch(final Throwable thrown) {
                                                            parsedMillis = new Failure(thrown);
                                                        }
                                                    }
                                                    // A success yields epoch milliseconds; both parses
                                                    // failing sets modified to null even when an earlier
                                                    // propstat had set it.
                                                    modified = parsedMillis instanceof Failure ? null : (Long) parsedMillis;
                                                }
                                                break;
                                            case "resourcetype":
                                                // The flag follows the last resourcetype seen; an
                                                // empty resourcetype means not a collection.
                                                isDirectory = findDavChild(property, "collection") != null;
                                                break;
                                            case "displayname":
                                                // Unlike the other properties, the display name is
                                                // kept untrimmed, and only an empty string is
                                                // skipped.
                                                if(value.length() > 0) {
                                                    propName = value;
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stores decodedHref before normalization and slash trimming, href after host,
                    // query and fragment removal, and a flag that is true only for the requested
                    // resource itself.
                    entry = new MultistatusEntry(decodedHref, href, EqualityUtils.areEqual(normalizedHref, requestedPath), status, isDirectory, length, modified, mime, etag, propName);
                }
            }
            // Responses without a DAV:href, or outside the requested path, add nothing.
            if(entry != null) {
                parsed.add(entry);
            }
        }
        return new Multistatus(parsed);
    }

    /**
     * Decodes percent-escapes into bytes and re-encodes the other characters
     * with [CharsetConstants.CHARSET]. Malformed escapes stay literal.
     */
    public static String percentDecode(String s) {
        // Input without a '%' is returned as it is, with no round trip through the charset.
        if(!CharSets.contains(s, '%')) {
            return s;
        }
        final ByteArrayOutputStream output = new ByteArrayOutputStream(s.length());
        int index = 0;
        while(index < s.length()) {
            final char value = s.charAt(index);
            // Two characters must follow the '%': a trailing %4 or a %zz falls through and is
            // copied as literal characters.
            if(value == '%' && index + 2 < s.length()) {
                final int high = hexValue(s.charAt(index + 1));
                final int low = hexValue(s.charAt(index + 2));
                if(high >= 0 && low >= 0) {
                    // %41 writes byte 0x41 and skips three characters; consecutive escapes collect
                    // in one byte array and are interpreted together at the end.
                    output.write((high * 16) + low);
                    index += 3;
                    continue;
                }
            }
            // Whole code points are encoded, so a surrogate pair stays one character.
            final int codePoint = s.codePointAt(index);
            final String character = new String(Character.toChars(codePoint));
            final byte[] bytes = character.getBytes(CharsetConstants.CHARSET);
            output.write(bytes, 0, bytes.length);
            index += Character.charCount(codePoint);
        }
        return new String(output.toByteArray(), CharsetConstants.CHARSET);
    }

    /**
     * Gives 0 to 15 for a hex digit of either case and -1 for anything else, e.g. 'b' and 'B' give
     * 11; the bounds ':' and 'g'/'G' are the characters just after '9' and 'f'/'F'.
     */
    public static int hexValue(char c) {
        if(c >= '0' && c < ':') {
            return c - '0';
        }
        if(c >= 'a' && c < 'g') {
            return c - 'a' + 10;
        }
        return c >= 'A' && c < 'G' ? c - 'A' + 10 : -1;
    }

    /** The '200' out of a propstat's `HTTP/1.1 200 OK`. */
    public static Integer parseStatusCode(String raw) {
        final CharSequence normalizedInput = CharSets.trim(raw);
        final CharSequence defensiveCopy = normalizedInput.toString();
        final CharSequence normalized = defensiveCopy;
        // Splits the trimmed text on runs of whitespace: HTTP/1.1 200 OK gives HTTP/1.1, 200 and
        // OK.
        final Pattern spaces = Pattern.compile("\\s+");
        int nextChar = 0;
        CharSets.checkLimit(0);
        final Matcher matcher = spaces.matcher(normalized);
        final List<String> tokens;
        if(!matcher.find()) {
            // Text with no whitespace stays one token, so a bare 200 has no second token and
            // yields null.
            tokens = CollectionUtils.listOf(normalized.toString());
        }
        else {
            final ArrayList<String> split = new ArrayList<>(10);
            do {
                split.add(normalized.subSequence(nextChar, matcher.start()).toString());
                nextChar = matcher.end();
            }
            while(matcher.find());
            split.add(normalized.subSequence(nextChar, normalized.length()).toString());
            tokens = split;
        }
        // The code is the second token; it is null when there are fewer than two tokens.
        final String code = (String) CollectionJoiner.getOrNull(1, tokens);
        if(code != null) {
            return IntParser.toIntOrNull(10, code);
        }
        return null;
    }
}
