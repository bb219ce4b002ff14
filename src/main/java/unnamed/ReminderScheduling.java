/*
 * Keeps reminder signals as "prefix:kind|date" strings in one SharedPreferences string set, and
 * records an analytics event only the first time a key is added. logScheduledReminder stores an
 * "s" key for the reminder's target day; sendDeliveredReminder finds the latest "s" day for the
 * same kind and stores a matching "d" key. Every addition goes through markSignalled, which also
 * drops entries older than seven days. The long daysAgo and then arguments are used as
 * epoch-millisecond instants for today. The class also holds a bit-shift helper and helpers that
 * remember composable lambdas.
 */
package unnamed;

import android.content.SharedPreferences;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import kotlin.collections.EmptySet;

public abstract class ReminderScheduling {
    private static final String SIGNALLED_PREF = "bradania.reminder.signalled";

    /**
     * The shift amount is (bitCount % 10) * 3 + 1, so bitCount 12 shifts by 7. Java uses only the
     * low five bits of the amount, so a negative bitCount such as -1 gives -2 and shifts by 30.
     */
    public static final int shiftLeft(int bits, int bitCount) {
        return bits << (bitCount % 10 * 3 + 1);
    }

    /**
     * Returns the ISO local date after the last '|', or null when that tail is empty or does not
     * parse.
     */
    public static LocalDate parseDate(String raw) {
        // stored entries end with "|<date>"
        String cleaned = CharSets.substringAfterLast(raw, '|', "");
        if (cleaned.length() <= 0) {
            cleaned = null;
        }
        if (cleaned != null) {
            Object parsed;
            try {
                parsed = LocalDate.parse(cleaned);
            } catch (Throwable th) {
                parsed = new Failure(th);
            }
            if (!(parsed instanceof Failure)) {
                return (LocalDate) parsed;
            }
            return null;
        }
        return null;
    }

    /**
     * Only "s:" entries of this kind count; their dates are sorted and the latest is taken, or
     * today in the zone when none parse. The resulting "d" key is recorded once, so calling again
     * for the same day sends no second event.
     */
    public static void sendDeliveredReminder(SharedPreferences prefs, ReminderKind key, ZoneId zone, long daysAgo) {
        String kind = key.value;
        Set<String> sprefixed = prefs.getStringSet(SIGNALLED_PREF, null);
        Iterable signalled = (Iterable) (sprefixed == null ? EmptySet.INSTANCE : sprefixed);
        ArrayList matching = new ArrayList<>();
        for (Object element : signalled) {
            String prefix = "s:" + kind + "|";
            if (IntParser.startsWith((String) element, prefix, false)) {
                matching.add(element);
            }
        }
        ArrayList dates = new ArrayList<>();
        for (Object element : matching) {
            LocalDate it = parseDate((String) element);
            if (it != null) {
                dates.add(it);
            }
        }
        // Sorts the dates ascending and takes the last, i.e. the latest one.
        dates.sort(null);
        LocalDate sent = (LocalDate) CollectionJoiner.lastOrNull(dates);
        if (sent == null) {
            sent = Instant.ofEpochMilli(daysAgo).atZone(zone).toLocalDate();
        }
        String key2 = buildKey("d", key, sent);
        if (markSignalled(prefs, key2, daysAgo, zone)) {
            CaseConverter.recordSingle("kind", kind, Analytics.instance, "Reminder.delivered", 4);
        }
    }

    /**
     * The date prints in ISO form, which parseDate reads back: prefix "d" and kind value "x" give
     * "d:x|" followed by the date.
     */
    public static String buildKey(String prefix, ReminderKind key, LocalDate date) {
        String kind = key.value;
        return prefix + ":" + kind + "|" + date;
    }

    /**
     * Returns false, writing nothing, when the key is already stored. Otherwise it writes a new
     * set holding the key plus each entry dated on or after today minus seven days, and entries
     * whose date cannot be parsed are dropped. With today D, an entry for D−8 goes and one for D−7
     * stays. apply() writes in the background.
     */
    public static boolean markSignalled(SharedPreferences prefs, String key, long daysAgo, ZoneId zone) {
        Set existing = prefs.getStringSet(SIGNALLED_PREF, null);
        if (existing == null) {
            existing = EmptySet.INSTANCE;
        }
        if (existing.contains(key)) {
            return false;
        }
        LocalDate today = Instant.ofEpochMilli(daysAgo).atZone(zone).toLocalDate();
        LocalDate cutoff = today.minusDays(7L);
        // keep only entries from the last week, plus the new one
        HashSet kept = new HashSet<>();
        for (Object entry : existing) {
            LocalDate date = parseDate((String) entry);
            if (date != null && !date.isBefore(cutoff)) {
                kept.add(entry);
            }
        }
        kept.add(key);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(SIGNALLED_PREF, kept);
        editor.apply();
        return true;
    }

    /**
     * On the first composition a tracked lambda is created and stored in the slot; later
     * compositions reuse it. When the block differs by equals, the new block replaces the old one.
     * For tracked lambdas, the single recorded scope and every listed scope are then invalidated
     * so they recompose with the new block, and afterwards forgotten.
     */
    public static final TrackedLambda rememberTrackedLambda(int key, LambdaBody block, ComposerState composer) {
        Object remembered = composer.rememberedSlot();
        if (remembered == ComposerSlots.EMPTY) {
            remembered = new TrackedLambda(block, true, key);
            composer.updateRememberedSlot(remembered);
        }
        TrackedLambda lambda = (TrackedLambda) remembered;
        if (!lambda.block.equals(block)) {
            lambda.block = block;
            // a new block invalidates the scopes recorded for the old one
            if (lambda.tracked) {
                InvalidationScope scope = lambda.scope;
                if (scope != null) {
                    RecomposeOwner owner = scope.owner;
                    if (owner != null) {
                        owner.invalidate(scope, null);
                    }
                    lambda.scope = null;
                }
                ArrayList scopes = lambda.scopes;
                if (scopes != null) {
                    int size = scopes.size();
                    for (int index = 0; index < size; index++) {
                        InvalidationScope item = (InvalidationScope) scopes.get(index);
                        RecomposeOwner itemOwner = item.owner;
                        if (itemOwner != null) {
                            itemOwner.invalidate(item, null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return lambda;
    }

    /**
     * The composable lambda remembered at this place of the composition, made on the first
     * composition and given this composition's body block (a Function2 or Function3) afterwards.
     */
    public static final um0 obtainState(int key, Object block, cx1 composer) {
        return s1a.f(key, block, composer);
    }

    /**
     * The target day comes from date in the zone, while then serves as today for pruning; the
     * boolean becomes the "link" value, yes or no, in the event.
     */
    public static void logScheduledReminder(SharedPreferences prefs, ReminderKind key, long date, boolean daysAgo, ZoneId zone, long then) {
        LocalDate target;
        target = Instant.ofEpochMilli(date).atZone(zone).toLocalDate();
        if (markSignalled(prefs, buildKey("s", key, target), then, zone)) {
            Analytics analytics = Analytics.instance;
            String str = key.value;
            String str2 = daysAgo ? "yes" : "no";
            Analytics.recordEvent(analytics, "Reminder.scheduled", MapFactory.mapOf(new CacheEntry("kind", str), new CacheEntry("link", str2)), 4);
        }
    }
}
