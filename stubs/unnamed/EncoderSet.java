// Stand-in for zxing's ECIEncoderSet (com.google.zxing.common.ECIEncoderSet) under a made-up name:
// the charset encoders a QR input can be written in and the index of the preferred one, which the
// served class keeps private; they are made from the served set.
package unnamed;

import com.google.zxing.common.ECIEncoderSet;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/** The encoders of a QR input. */
public final class EncoderSet {
    public final CharsetEncoder[] encoders;
    /** The preferred encoder's index, or -1. */
    public final int priorityIndex;

    /** The encoders that zxing chooses for input, priority preferred (may be null). */
    public EncoderSet(String input, Charset priority, int fnc1) {
        ECIEncoderSet set = new ECIEncoderSet(input, priority, fnc1);
        encoders = new CharsetEncoder[set.length()];
        for (int i = 0; i < encoders.length; i++) {
            encoders[i] = set.getCharset(i).newEncoder();
        }
        priorityIndex = set.getPriorityEncoderIndex();
    }
}
