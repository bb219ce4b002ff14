package unnamed;

/**
 * Turns colours for dark pages: each channel is moved so that the colour's lightness is inverted
 * while its hue and saturation stay, so a pale tint becomes a dark one of the same hue.
 */
public class ColorChannels {

    /**
     * One channel (0-255) of the inverted colour, from the channel's own value and the other two.
     * Lightness is the mean of the largest and smallest channel; every channel moves by the same
     * amount, 255 - max - min, which takes lightness L to 255 - L.
     */
    public static int blend(int own, int first, int second) {
        int max = Math.max(own, Math.max(first, second));
        int min = Math.min(own, Math.min(first, second));
        int value = own + 255 - max - min;
        return Math.max(0, Math.min(255, value));
    }
}
