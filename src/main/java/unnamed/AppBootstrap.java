package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The last step of the application start: hands the application context to the holders that wait
 * for it, once every provider they may call is in place.
 */
public final class AppBootstrap {
    public static final AppBootstrap INSTANCE = new AppBootstrap();

    private AppBootstrap() {
    }

    /**
     * From here on PreferenceHolder counts as initialized, so analytics events are sent instead of
     * dropped. Installing again only hands over the same context.
     */
    public final void install(Application application) {
        Context context = application.getApplicationContext();
        PreferenceHolder.context = context != null ? context : application;
        // Events go to the local stand-in of the analytics service.
        if (EventSink.sink == null) {
            EventSink.sink = new LocalSignalSink();
        }
    }
}
