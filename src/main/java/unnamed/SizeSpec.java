package unnamed;

public interface SizeSpec {

    long getSize();

    long getInterval();

    default float getPadding() {
        return 2.0f;
    }

    default long getMinimumSize() {
        return SizePacking.pack(48.0f, 48.0f);
    }

    default float getMaxHeight() {
        return Float.MAX_VALUE;
    }

    float getProgress();

    default float getSpacing() {
        return 16.0f;
    }
}
