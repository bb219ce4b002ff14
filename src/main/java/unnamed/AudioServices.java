package unnamed;

import android.content.Context;

/** The audio services of the read-aloud player. */
public final class AudioServices {

    private AudioServices() {
    }

    /** The connection of the read-aloud player to the system's audio, for context's application. */
    public static PlayerConnection connect(Context context) {
        return new PlayerConnection(context);
    }
}
