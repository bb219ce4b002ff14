/*
 * Tracks a drag over the reader and takes its drop. onStarted asks accept about the clip
 * description and stores the answer in dragState. onEnded and onDrop clear that answer, and onDrop
 * acts only if the stored answer was true. The context is unwrapped to its activity for the drag
 * permission.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.DragEvent;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropTarget;
import androidx.compose.ui.draganddrop.DragAndDrop_androidKt;

/**
 * The reader as a drop target of manuscripts: a drag whose description accept takes lights the
 * reader up (dragState), and the dropped document is handed to onDrop with the reader's context.
 */
public final class DragTarget implements DragAndDropTarget {
    private final DragState dragState;
    private final Context context;
    private final EffectBlock onDrop;
    private final ValueCallback accept;

    public DragTarget(DragState dragState, Context context, EffectBlock onDrop, ValueCallback accept) {
        this.dragState = dragState;
        this.context = context;
        this.onDrop = onDrop;
        this.accept = accept;
    }

    @Override
    public void onStarted(DragAndDropEvent event) {
        ClipDescription description = DragAndDrop_androidKt.toAndroidDragEvent(event).getClipDescription();
        // A null description counts as refused, so accept is only called with a real description;
        // the cast expects accept to return a Boolean.
        dragState.setOver(description != null && (Boolean) accept.invoke(description));
    }

    @Override
    public void onEnded(DragAndDropEvent event) {
        dragState.setOver(false);
    }

    @Override
    public boolean onDrop(DragAndDropEvent event) {
        // The flag is read before it is cleared, because the drop depends on what onStarted
        // decided for this drag.
        boolean accepted = dragState.isOver();
        dragState.setOver(false);
        DragEvent dragEvent = DragAndDrop_androidKt.toAndroidDragEvent(event);
        ClipData clip = dragEvent.getClipData();
        // Only the first clip item is used, so an empty clip or a first item without a URI is
        // refused.
        if (!accepted || clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getUri() == null) {
            return false;
        }
        // The permission to read a dropped content URI is asked of the activity.
        Activity activity = activityOf(context);
        if (activity != null) {
            activity.requestDragAndDropPermissions(dragEvent);
        }
        Uri uri = clip.getItemAt(0).getUri();
        onDrop.invoke(uri, context);
        return true;
    }

    private static Activity activityOf(Context context) {
        // Walks the wrapper chain of base contexts until it finds an Activity. A chain with no
        // activity yields null, and then no permission is requested.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
