// Stands in for the minified base class of a Play services client (BaseGmsClient): the parts its
// connection report callback reads. Play services' own client keeps these private.
package com.google.android.gms.common.internal;

import java.util.Set;

/** A Play services client: its scopes (w), its failure listener holder (o) and its service fetch (l). */
public abstract class a {
    /** The scopes the client asks for. */
    public Set<Object> w;
    /** Holds the listener told of a failed connection; null when none was given. */
    public Holder o;

    /** Gets the remote service for the account (null: the default one) with the scopes. */
    public abstract void l(Object account, Set<Object> scopes);

    /** Holds a failure listener. */
    public static final class Holder {
        public Object listener;
    }
}
