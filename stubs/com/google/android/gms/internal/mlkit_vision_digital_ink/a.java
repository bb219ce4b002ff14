// Stand-in for ML Kit's minified a (its model-download manager, not served): the downloader, the
// context and the executor client it works with.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import android.content.Context;

import unnamed.ExecutorClient;
import unnamed.HttpDownloader;

/** Fetches recognition models through downloader, on client's executor. */
public final class a {
    public final HttpDownloader downloader;
    public final Context context;
    public final ExecutorClient client;

    public a(HttpDownloader downloader, Context context, ExecutorClient client) {
        this.downloader = downloader;
        this.context = context;
        this.client = client;
    }
}
