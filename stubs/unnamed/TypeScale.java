// Stand-in for androidx.compose.material3.Typography under a made-up name: the theme's text styles
// as the Java composables read them from TypeScaleLocals. Typography is final, so this holds the
// styles of the real one that MaterialTheme provides where the composer stands.
package unnamed;

import androidx.compose.material3.Typography;

/** The text styles of the material theme. */
public final class TypeScale {

    /** Headline of a screen's header row: titleLarge. */
    public final TextStyling titleStyle;

    /** Plain body text, such as status and empty-list messages: bodyMedium. */
    public final TextStyling bodyStyle;

    /** Short labels, such as one-line status messages: labelLarge. */
    public final TextStyling labelStyle;

    /** bodyLarge. */
    public final TextStyling bodyLarge;

    /** Captions and other small secondary text: bodySmall. */
    public final TextStyling bodySmall;

    /** labelSmall. */
    public final TextStyling labelSmall;

    /** Captions under controls: bodySmall. */
    public final TextStyling captionStyle;

    /** Section headers: titleSmall. */
    public final TextStyling headerStyle;

    /** A screen's main line: headlineSmall. */
    public final TextStyling headlineStyle;

    /** Small tags beside a line: labelSmall. */
    public final TextStyling tagStyle;

    /** Emphasised body text: titleMedium. */
    public final TextStyling emphasisStyle;

    TypeScale(Typography typography) {
        this.titleStyle = new TextStyling(typography.getTitleLarge());
        this.bodyStyle = new TextStyling(typography.getBodyMedium());
        this.labelStyle = new TextStyling(typography.getLabelLarge());
        this.bodyLarge = new TextStyling(typography.getBodyLarge());
        this.bodySmall = new TextStyling(typography.getBodySmall());
        this.labelSmall = new TextStyling(typography.getLabelSmall());
        this.captionStyle = bodySmall;
        this.headerStyle = new TextStyling(typography.getTitleSmall());
        this.headlineStyle = new TextStyling(typography.getHeadlineSmall());
        this.tagStyle = labelSmall;
        this.emphasisStyle = new TextStyling(typography.getTitleMedium());
    }
}
