/*
 * One function object that serves two roles, chosen by kind. With kind 0 it handles a dispatch
 * event by flagging the owner and calling its onDispatch callback. With any other kind it draws
 * the owner's renderer scaled by the owner's scaleX and scaleY.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchingAction implements DrawFunction {
    public final int kind;
    public final DispatchOwner owner;

    public DispatchingAction(DispatchOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        DispatchOwner owner = this.owner;
        switch (this.kind) {
            case 0:
                DispatchEvent event = (DispatchEvent) obj;
                // The flag is set before onDispatch runs, so the callback already sees dispatched
                // as true.
                owner.dispatched = true;
                owner.onDispatch.invoke();
                return Unit.INSTANCE;
            default:
                DrawingScope scope = (DrawingScope) obj;
                FrameRenderer renderer = owner.renderer;
                float scaleX = owner.scaleX;
                float scaleY = owner.scaleY;
                DrawingContext drawingContext = scope.getDrawingContext();
                long size = drawingContext.getSize();
                // The canvas is saved before scaling. The size read above is handed to restoreSize
                // in the finally block, so that call runs even if render throws.
                drawingContext.getCanvas().save();
                try {
                    ((TransformHandler) drawingContext.transform).scale(scaleX, scaleY, 0L);
                    renderer.render(scope);
                } finally {
                    GroupSequence.restoreSize(drawingContext, size);
                }
                return Unit.INSTANCE;
        }
    }
}
