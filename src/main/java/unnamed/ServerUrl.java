/*
 * Describes a sync server account by its scheme and its path as entered, plus the parsed URL, and
 * classifies the provider once in the constructor. The constructor first checks that the URL can
 * be parsed with an extra path segment. It then picks the provider from the lowercased host, or
 * else from the path segments, or else from HostRules.isPrivateLan. Equality and hashing use only
 * type and path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

public final class ServerUrl {
    public static final zg5 PATTERN = new zg5("(?i:^https?://)|^:?//|/zotero/?\\z|/\\z");
    /** The companion object, as Kotlin callers reach the static members. */
    public static final ServerUrlCompanion Companion = new ServerUrlCompanion();
    public final WebDavScheme type;
    public final String path;
    public final ParsedUrl url;
    public final ServerProvider provider;

    public ServerUrl(WebDavScheme type, String path, ParsedUrl url) {
        this.type = type;
        this.path = path;
        this.url = url;
        ParsedUrl fallback = null;
        ParsedUrlBuilder builder;
        try {
            builder = new ParsedUrlBuilder();
            builder.parse(url, "zotero/");
        } catch (IllegalArgumentException ex) {
            builder = null;
        }

        (builder != null ? builder.build() : fallback).getClass();

        // classify the provider from the lowercased host and the path segments
        String host = url.host;
        Locale locale = Locale.ROOT;
        String lowerHost = CaseConverter.lowercase(locale, host, locale);
        ServerProvider detected;
        // Four fixed domains are checked in this order, and the first match decides the provider
        // without looking at the path.
        if (HostRules.isUnderDomain(lowerHost, "teracloud.jp")) {
            detected = ServerProvider.INFINICLOUD;
        } else if (HostRules.isUnderDomain(lowerHost, "jianguoyun.com")) {
            detected = ServerProvider.JIANGUOYUN;
        } else if (HostRules.isUnderDomain(lowerHost, "koofr.net")) {
            detected = ServerProvider.KOOFR;
        } else if (HostRules.isUnderDomain(lowerHost, "4shared.com")) {
            detected = ServerProvider.FOURSHARED;
        } else {
            // With no domain match, the first path segment that IntParser.matches against
            // "remote.php" picks that provider; an empty list or no match breaks out of the search
            // block to the LAN test.
            ArrayList paths = url.pathSegments;
            search:
            {
                if (!paths.isEmpty()) {
                    int size = paths.size();
                    int index = 0;
                    Object entry;
                    do {
                        if (index >= size) {
                            break search;
                        }
                        entry = paths.get(index);
                        index++;
                    } while (!IntParser.matches((String) entry, "remote.php"));
                    detected = ServerProvider.NEXTCLOUD;
                    // provider is final, so this early-return path has to assign it itself.
                    this.provider = detected;
                    return;
                }
            }
            detected = HostRules.isPrivateLan(lowerHost) ? ServerProvider.PRIVATE_LAN : ServerProvider.OTHER;
        }
        this.provider = detected;
    }

    /** Identifies the account's server as equals does: the scheme and the path as entered. */
    public final String getScopeId() {
        return this.type.id + ":" + this.path;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ServerUrl) {
            ServerUrl other = (ServerUrl) o;
            if (other.type == this.type && other.path.equals(this.path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is type's hash times 31 plus path's hash, which matches equals: type is
        // compared by identity, and url and provider are ignored.
        int result = this.type.hashCode() * 31;
        return this.path.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Shows the type and provider labels, not the path.
        return FormatUtils.concat("ServerUrl(", this.type.label, ", ", this.provider.label, ")");
    }
}
