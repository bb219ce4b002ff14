/*
 * Gives two independent helpers: one matches a folder to a title, and one maps a fetch exception
 * to a FetchStatus. Matching tries three steps in order and returns at the first hit: the
 * preferred id among all folders, then an exact trimmed name among top-level folders, then
 * IntParser.matches among the same top-level folders. A static initializer creates a shared state
 * flow and its read-only view.
 */
package unnamed;

import com.bradania.mendeley.mendeley.MendeleyApiException;
import com.bradania.mendeley.mendeley.MendeleyAuthException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class MendeleyHelpers {
    /**
     * Starts at 0; defaultScope is its read-only StateFlow view, so values written here are seen
     * there.
     */
    public static final MutableStateFlow defaultDispatcher;
    public static final StateFlow defaultScope;

    public static MatchOutcome findStructureMatch(String title, String preferredId, List categories) {
        // The id step searches every folder, nested ones included, unlike the name steps below.
        if (preferredId != null && !categories.isEmpty()) {
            Iterator idIterator = categories.iterator();
            while (idIterator.hasNext()) {
                if (((Folder) idIterator.next()).id.equals(preferredId)) {
                    return new MatchedCategory(preferredId);
                }
            }
        }
        String trimmedTitle = CharSets.trim(title).toString();

        // Only categories without a parent take part in name matching.
        ArrayList topLevel = new ArrayList();
        Iterator iterator = categories.iterator();
        while (iterator.hasNext()) {
            Object elem = iterator.next();
            String parentId = ((Folder) elem).parentId;
            // A null or empty parentId marks a top-level folder.
            if (parentId == null || parentId.length() == 0) {
                topLevel.add(elem);
            }
        }

        int size = topLevel.size();
        for (int i = 0; i < size; i++) {
            Folder candidate = (Folder) topLevel.get(i);
            // List order decides ties, so of two top-level folders with the same trimmed name, the
            // earlier one wins.
            if (EqualityUtils.areEqual(CharSets.trim(candidate.name).toString(), trimmedTitle)) {
                return new MatchedCategory(candidate.id);
            }
        }

        // Looser fallback, tried only after no exact name matched.
        for (int i = 0; i < size; i++) {
            Folder candidate = (Folder) topLevel.get(i);
            if (IntParser.matches(CharSets.trim(candidate.name).toString(),
                    CharSets.trim(trimmedTitle).toString())) {
                return new MatchedCategory(candidate.id);
            }
        }
        return Unmatched.INSTANCE;
    }

    public static FetchStatus toFailureStatus(Exception e) {
        if (e instanceof MendeleyAuthException) {
            return FetchStatus.FAILED;
        }
        // Any exception that is neither an auth nor an API exception, and any API exception
        // without a status code, gives FAILED.
        MendeleyApiException apiException = e instanceof MendeleyApiException ? (MendeleyApiException) e : null;
        Integer code = apiException != null ? apiException.statusCode : null;
        if (code != null && code == 403) {
            return FetchStatus.FORBIDDEN;
        }
        // Both 404 and 410 map to MISSING.
        if (code != null && (code == 404 || code == 410)) {
            return FetchStatus.MISSING;
        }
        return FetchStatus.FAILED;
    }

    static {
        defaultDispatcher = StateFlowKt.MutableStateFlow(0);
        defaultScope = FlowKt.asStateFlow(defaultDispatcher);
    }
}
