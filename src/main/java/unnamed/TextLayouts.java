package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.List;

/** Builds the styled text of translation patches and lays it out. */
public final class TextLayouts {
    private TextLayouts() {
    }

    /**
     * text with its ranges styled: styles in mutedColor, links underlined in linkColor, marks in
     * bold. Ranges are inclusive and cut to the text's length.
     */
    public static CharSequence styledText(String text, List<IndexRange> styles, int mutedColor, List<IndexRange> links,
            List<IndexRange> marks, int linkColor) {
        SpannableString styled = new SpannableString(text);
        for (IndexRange range : styles) {
            span(styled, new ForegroundColorSpan(mutedColor), range);
        }
        for (IndexRange range : links) {
            span(styled, new ForegroundColorSpan(linkColor), range);
            span(styled, new UnderlineSpan(), range);
        }
        for (IndexRange range : marks) {
            span(styled, new StyleSpan(Typeface.BOLD), range);
        }
        return styled;
    }

    private static void span(SpannableString text, Object what, IndexRange range) {
        int start = Math.max(0, range.start);
        int end = Math.min(text.length(), range.endInclusive + 1);
        if (start < end) {
            text.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** text laid out in paint at width pixels, lines aligned by alignment. */
    public static StaticLayout build(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(alignment).build();
    }
}
