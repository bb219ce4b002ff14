package com.bradania.mendeley.translation;

/** Failures of pairing with the companion PC (the client itself is unnamed.HostClient). */
public final class TranslationHostClient {
    private TranslationHostClient() {
    }

    /** The PC refused the pairing request: its pairing window is closed. */
    public static final class WindowClosed extends Exception {
        public WindowClosed() {
            super("pairing window closed");
        }
    }

    /** The PC's answer did not come sealed with this device's new key, or named another device. */
    public static final class CodeRejected extends Exception {
        public CodeRejected() {
            super("pairing code rejected");
        }
    }
}
