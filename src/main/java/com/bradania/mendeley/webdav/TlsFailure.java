/*
 * Kinds of TLS failure reported by WebDavClient, each carrying a lowercase string code.
 */
package com.bradania.mendeley.webdav;

public enum TlsFailure {
    UNTRUSTED("untrusted"),
    EXPIRED("expired"),
    HOSTNAME("hostname"),
    HANDSHAKE("handshake"),
    CLEARTEXT("cleartext");
    public final String code;

    TlsFailure(String code) {
        this.code = code;
    }
}
