/*
 * Converts a Retry-After header value into a delay in milliseconds from now. It accepts either a
 * number of seconds or an RFC 1123 date, and returns null for a missing, blank, negative,
 * non-finite or unparseable value.
 */
package com.bradania.mendeley.webdav;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import unnamed.Failure;
import unnamed.NumberParser;
import unnamed.StringUtils;

public abstract class RetryAfterParser {
    public static Long parseRetryAfter(long now, String header) {
        Long raw = null;
        if (header != null) {
            String trimmed = StringUtils.trim(header).toString();
            if (trimmed != null) {
                String candidate = trimmed.length() > 0 ? trimmed : null;
                if (candidate != null) {
                    Number seconds = NumberParser.parseOrNull(candidate);
                    if (seconds != null) {
                        double value = seconds.doubleValue();
                        // The abs check rejects infinity and NaN; a finite negative number also
                        // yields null, without trying the date form. Fractions are truncated, so
                        // 1.5 gives 1500.
                        if (Math.abs(value) <= Double.MAX_VALUE && value >= 0.0) {
                            return Long.valueOf((long) (value * 1000));
                        }
                        return raw;
                    }
                    Object parsed;
                    try {
                        parsed = ZonedDateTime.parse(candidate, DateTimeFormatter.RFC_1123_DATE_TIME);
                    } catch (Throwable t) {
                        parsed = new Failure(t);
                    }
                    ZonedDateTime parsedDate = parsed instanceof Failure ? null : (ZonedDateTime) parsed;
                    // A date already past gives 0, and one 30 seconds after now gives 30000.
                    raw = parsedDate != null ? Long.valueOf(Math.max(0L, parsedDate.toInstant().toEpochMilli() - now)) : null;
                }
            }
        }
        return raw;
    }
}
