// Stands in for androidx.compose.ui.semantics.SemanticsPropertiesKt (the semantics properties
// set inside a semantics block) under its minified name.
package unnamed;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Setters of semantics properties. */
public final class my5 {
    private my5() {
    }

    /** Marks the node as a heading (heading()). */
    public static void b(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.heading(receiver);
    }

    /** Sets the autofill content type of the node (contentType = type). */
    public static void f(SemanticsPropertyReceiver receiver, ContentType type) {
        SemanticsPropertiesKt.setContentType(receiver, type);
    }

    /** Sets the node's progress bar range (progressBarRangeInfo = info). */
    public static void i(SemanticsPropertyReceiver receiver, ProgressBarRangeInfo info) {
        SemanticsPropertiesKt.setProgressBarRangeInfo(receiver, info);
    }

    /** Sets the node's content description (contentDescription = description). */
    public static void e(SemanticsPropertyReceiver receiver, String description) {
        SemanticsPropertiesKt.setContentDescription(receiver, description);
    }

    /** Sets the node's live region (liveRegion = LiveRegionMode(mode): 0 polite, 1 assertive). */
    public static void h(SemanticsPropertyReceiver receiver, int mode) {
        set(receiver, SemanticsProperties.INSTANCE.getLiveRegion(), box(LiveRegionMode.class, mode));
    }

    /** Sets the node's role (role = Role(role), 5 being Image). */
    public static void j(SemanticsPropertyReceiver receiver, int role) {
        set(receiver, SemanticsProperties.INSTANCE.getRole(), box(Role.class, role));
    }

    @SuppressWarnings("unchecked")
    private static void set(SemanticsPropertyReceiver receiver, SemanticsPropertyKey key, Object value) {
        receiver.set(key, value);
    }

    // The value class's box-impl, whose name Java source cannot spell.
    private static Object box(Class<?> type, int value) {
        try {
            return MethodHandles.publicLookup().findStatic(type, "box-impl", MethodType.methodType(type, int.class)).invoke(value);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
