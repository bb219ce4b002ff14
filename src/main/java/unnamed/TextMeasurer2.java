package unnamed;

import android.graphics.Paint;

import java.util.Locale;

/**
 * Measures translated text against the source text it replaces: a piece fits a segment when, drawn
 * at the given size, it is no wider than the segment's own text drawn at the source size.
 */
public final class TextMeasurer2 {
    /** Locale of the measured text. */
    public static Locale locale = Locale.getDefault();

    /** Size the source text is drawn at. */
    public final float sourceSize;
    private final Paint paint = new Paint();

    public TextMeasurer2(float sourceSize) {
        this.sourceSize = sourceSize;
        paint.setTextLocale(locale);
    }

    /** Whether text at size is no wider than segment's text at sourceSize. */
    public boolean fits(String text, float size, TextSegment segment) {
        paint.setTextSize(sourceSize);
        float available = paint.measureText(segment.text);
        paint.setTextSize(size);
        return paint.measureText(text) <= available;
    }
}
