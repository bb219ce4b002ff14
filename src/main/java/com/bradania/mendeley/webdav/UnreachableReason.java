/*
 * Reasons a server could not be reached, each with a lowercase string code.
 */
package com.bradania.mendeley.webdav;

public enum UnreachableReason {
    NO_HOST("no_host"),
    REFUSED("refused"),
    TIMEOUT("timeout"),
    DROPPED("dropped");
    public final String code;

    UnreachableReason(String code) {
        this.code = code;
    }
}
