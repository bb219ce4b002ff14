package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class ExportRequestFactory {
    public static String currentTag;
    public static final MutableState2 pendingState = StateFactory.newState(null);
    public static final MutableState2 pendingFlag = StateFactory.newState(null);
    public static ThemeSource defaultAction = ThemeSource.PDF_SELECTION;

    public static DeepLink create(Place place) {
        Map annotation = place.remoteAnnotationId != null
                ? Collections.singletonMap("mann", place.remoteAnnotationId)
                : null;
        Map annotations = (annotation != null ? annotation : EmptyMaps.EMPTY);
        return new DeepLink(place.documentId, place.page,
                place.fileId, null, place.groupId, LinkFileType.PDF,
                null, null, annotations, 456);
    }
}
