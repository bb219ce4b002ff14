package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Reflection;

public final class MembershipProgress {

    public final String walkStartedAtIso;

    public final Set fetchedFolderIds;

    public final Set carriedFolderIds;

    public final Map locallyFiledIdsByFolder;

    public final boolean isInitialCatalog;

    public final int automaticAttempts;

    public MembershipProgress(String walkStartedAtIso, Set fetchedFolderIds, Set carriedFolderIds, Map locallyFiledIdsByFolder,
            boolean isInitialCatalog, int automaticAttempts) {
        this.walkStartedAtIso = walkStartedAtIso;
        this.fetchedFolderIds = fetchedFolderIds;
        this.carriedFolderIds = carriedFolderIds;
        this.locallyFiledIdsByFolder = locallyFiledIdsByFolder;
        this.isInitialCatalog = isInitialCatalog;
        this.automaticAttempts = automaticAttempts;
    }

    public MembershipProgress(String walkStartedAtIso, Set fetchedFolderIds, Set carriedFolderIds, Map locallyFiledIdsByFolder,
            boolean isInitialCatalog, int i, int unusedMarker) {
        this(walkStartedAtIso, fetchedFolderIds, (i & 4) != 0 ? EmptySets.EMPTY : carriedFolderIds, (i & 8) != 0 ? EmptyMaps.INSTANCE : locallyFiledIdsByFolder, isInitialCatalog, 0);
    }

    public static MembershipProgress copy(MembershipProgress source,
                                   Set replaceFetched,
                                   Set replaceCarried,
                                   Map replaceLocal,
                                   int replaceAttempts,
                                   int mask) {
        String walk = source.walkStartedAtIso;
        Set fetched = (source.fetchedFolderIds);
        Set carried = (source.carriedFolderIds);
        Map local = (source.locallyFiledIdsByFolder);
        boolean initial = source.isInitialCatalog;
        int attempts = source.automaticAttempts;
        if ((mask & 2) != 0) {
            fetched = (replaceFetched);
        }
        if ((mask & 4) != 0) {
            carried = (replaceCarried);
        }
        if ((mask & 8) != 0) {
            local = (replaceLocal);
        }
        if ((mask & 32) != 0) {
            attempts = replaceAttempts;
        }
        walk.getClass();
        fetched.getClass();
        carried.getClass();
        local.getClass();
        return new MembershipProgress(walk, fetched, carried, local, initial, attempts);
    }

    public ArrayList excludeFetched(List categories) {
        categories.getClass();
        List categoryIds = new ArrayList(CollectionUtils.collectionSize(categories, 10));
        for (Iterator iterator = categories.iterator(); iterator.hasNext(); categoryIds.add(((FolderEntry) iterator.next()).getId())) {
        }
        ArrayList filteredIds = new ArrayList();
        for (Object id : categoryIds) {
            if (!fetchedFolderIds.contains((String) id)) {
                filteredIds.add(id);
            }
        }
        return filteredIds;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipProgress)) {
            return false;
        }
        MembershipProgress mp = (MembershipProgress) other;
        return EqualityUtils.equal(walkStartedAtIso, mp.walkStartedAtIso) && EqualityUtils.equal(fetchedFolderIds, mp.fetchedFolderIds) && EqualityUtils.equal(carriedFolderIds, mp.carriedFolderIds) && EqualityUtils.equal(locallyFiledIdsByFolder, mp.locallyFiledIdsByFolder) && isInitialCatalog == mp.isInitialCatalog && automaticAttempts == mp.automaticAttempts;
    }

    public int hashCode() {
        return Integer.hashCode(automaticAttempts) + bz6.h((locallyFiledIdsByFolder.hashCode() + (carriedFolderIds.hashCode() + (fetchedFolderIds.hashCode() + walkStartedAtIso.hashCode() * 31) * 31) * 31) * 31, 31, isInitialCatalog);
    }

    public String toString() {
        return "MembershipProgress(walkStartedAtIso=" + walkStartedAtIso + ", fetchedFolderIds=" + fetchedFolderIds + ", carriedFolderIds=" + carriedFolderIds + ", locallyFiledIdsByFolder=" + locallyFiledIdsByFolder + ", isInitialCatalog=" + isInitialCatalog + ", automaticAttempts=" + automaticAttempts + ")";
    }
}
