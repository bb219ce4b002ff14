package unnamed;

/** The read-aloud bar of a pane, as the page screen's render functions show it. */
public final class AudioPlayerBar {

    private AudioPlayerBar() {
    }

    /** Shows player's bar; playerEffect runs while it shows, onClose closes it. */
    public static void show(AudioPlayerState player, PlayerConnection connection, boolean interactive,
            EffectBlock playerEffect, SimpleCallback onClose, cx1 composer, int changed) {
        ReaderScreenPartsKt.AudioPlayerBar(player, connection, interactive, playerEffect, onClose, composer.getComposer(), 0);
    }
}
