package unnamed;

public final class ComposableLambda implements dw1 {
    public final int mode;
    public final AnnotationController source;
    public final float offsetX;
    public final float offsetY;

    public ComposableLambda(AnnotationController source, float offsetX, float offsetY, int mark, int mode) {
        this.mode = mode;
        this.source = source;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int mode = this.mode;
        ca7 unit = ca7.a;
        float offsetY = this.offsetY;
        float offsetX = this.offsetX;
        AnnotationController source = this.source;
        cx1 composer = (cx1) composerObject;

        switch (mode) {
            case 0:
                AnnotationLayerKt.AnnotationLayer(source, offsetX, offsetY, composer, c1a.b(9));
                return unit;
            default:
                AnnotationLayerKt.AnnotationLayer(source, offsetX, offsetY, composer, c1a.b(9));
                return unit;
        }
    }
}
