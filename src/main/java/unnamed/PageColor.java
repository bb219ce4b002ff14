package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Colour behind a PDF page ("pageColor"). The page tiles are multiplied by color unless kind is
 * PAPER. The preferences store key().
 */
public final class PageColor {
    /** Pages drawn as they are, on white. */
    public static final PageColor DEFAULT = new PageColor("paper", 0xFFFFFF, PageColorKind.PAPER);

    /** Every named colour, the PAPER default first. */
    public static final ArrayList<PageColor> ALL = new ArrayList<>(Arrays.asList(
            DEFAULT,
            new PageColor("cream", 0xFBF3E3, PageColorKind.PRESET),
            new PageColor("sepia", 0xF3E5CB, PageColorKind.PRESET),
            new PageColor("gray", 0xE6E6E6, PageColorKind.PRESET),
            new PageColor("green", 0xE2EFDA, PageColorKind.PRESET),
            new PageColor("blue", 0xE2EAF4, PageColorKind.PRESET)));

    /** Name of a named colour; null for a CUSTOM one. */
    private final String name;
    /** RGB in the low 24 bits. */
    public final int color;
    public final PageColorKind kind;

    public PageColor(String name, int color, PageColorKind kind) {
        this.name = name;
        this.color = color & 0xFFFFFF;
        this.kind = kind;
    }

    /**
     * Stored value: the name of a named colour, or "#rrggbb" for a custom one.
     */
    public String key() {
        if (this.name != null) {
            return this.name;
        }
        return String.format(Locale.ROOT, "#%06x", this.color);
    }

    /**
     * One channel (0-255) of the colour around the page: the page's channel darkened by 8%, so
     * the page stands out from its surround.
     */
    public static int surroundChannel(int channel) {
        int value = Math.round(channel * 0.92F);
        return Math.max(0, Math.min(255, value));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageColor)) {
            return false;
        }
        PageColor that = (PageColor) other;
        return this.color == that.color && this.kind == that.kind && this.key().equals(that.key());
    }

    @Override
    public int hashCode() {
        return this.key().hashCode() * 31 + this.color;
    }
}
