package com.bradania.mendeley.companion;

import java.io.IOException;

/** Thrown when a document needs a password, or the supplied one was wrong. */
public final class PasswordRequiredException extends IOException {
        /**
         * True when a supplied password was rejected; false when none was given yet.
         */
        public final boolean wrongPassword;
        public PasswordRequiredException(boolean wrongPassword) {
                // The message is picked from the flag, so it always agrees with wrongPassword.
                super(wrongPassword ? "wrong password" : "password required");
                this.wrongPassword = wrongPassword;
        }
}
