package unnamed;

public abstract class AnimationUtils2 {
    public static final float measureLength(MotionPathSource motionPathSource, float f2, float f3) {
        PathSegment path = motionPathSource.path;

        FloatAccumulator floatArray = new FloatAccumulator(0.0F);
        int i = floatArray.size();
        for (int i2 = 0; i2 < i; i2++) {
            floatArray.set(i2, path.pointAt(i2 == 0 ? f2 : 0.0F, i2 == 0 ? f3 : 0.0F));
        }
        return floatArray.value;
    }

    public static final Object getValue(SlotResolver slotResolver, SlotKey slotKey) {
        Object obj = slotResolver.slots.lookup(slotKey);
        if (obj == null) {
            obj = null;
        }
        return obj;
    }
}
