package unnamed;

import com.bradania.mendeley.core.BradaniaCore;

import org.json.JSONObject;

/**
 * Runs the core's sticky annotation move for one page position on the given document bytes.
 */
public final class PageRenderer implements pv1 {
    public final AnnotationRepository owner;

    public final String methodName;

    public final int pageIndex;

    public final double x, y;

    public PageRenderer(AnnotationRepository owner, String methodName, int pageIndex, double x, double y) {
        this.owner = owner;
        this.methodName = methodName;
        this.pageIndex = pageIndex;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            byte[] input = (byte[]) o;

            JSONObject params = AnnotationRepository.Companion.localIdPatch(methodName)
                    .put("page", pageIndex)
                    .put("x", x)
                    .put("y", y);

            return BradaniaCore.annotationsMoveSticky(input, AnnotationRepository.Companion.encode(params));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
