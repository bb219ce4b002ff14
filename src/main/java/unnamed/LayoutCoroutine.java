package unnamed;

import java.util.List;

public final class LayoutCoroutine extends ContinuationBase {

    public final RegionLayout owner;
    public Integer maxLines;
    public DrawFunction density;
    public LayoutInfo layoutDirection;
    public DocumentSessionHandler paragraph;
    public StyleSpec textStyle;
    public List items;
    public int[] lineBreaks;
    public float[] floats;
    public PageTextData bitmap;
    public int index;
    public PageTextData cachedBitmap;
    public float[] cachedFloats;
    public Object result;
    public int signature;

    public LayoutCoroutine(RegionLayout documentHelper, ContinuationBase continuation) {
        super(continuation);
        this.owner = documentHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signature |= Integer.MIN_VALUE;
        return owner.layoutRegions(0, null, null, null, null, null, null, null, null, this);
    }
}
