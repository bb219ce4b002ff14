package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutTracker implements LayoutListenerRegistry {
    public static volatile WindowLayoutTracker instance;
    public static final ReentrantLock lock = new ReentrantLock();
    public final LayoutExtension extension;
    public final CopyOnWriteArrayList listeners;

    public WindowLayoutTracker(WindowExtensionImpl windowBackend) {
        this.extension = windowBackend;
        this.listeners = new CopyOnWriteArrayList();
        if (windowBackend != null) {
            windowBackend.setExtensionCallback(new ExtensionCallback(0, this));
        }
    }

    @Override
    public final void removeListener(LayoutConsumer layoutConsumer) {
        lock.lock();
        try {
            if (this.extension != null) {
                ArrayList accu = new ArrayList();
                for (ListenerEntry listenerEntry : (CopyOnWriteArrayList<ListenerEntry>) this.listeners) {
                    if (listenerEntry.consumer == layoutConsumer) {
                        accu.add(listenerEntry);
                    }
                }
                this.listeners.removeAll(accu);
                for (Object obj : accu) {
                    Activity activity = ((ListenerEntry) obj).activity;
                    boolean activityStillRegistered = false;
                    CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
                    if (copyOnWriteArrayList == null || !copyOnWriteArrayList.isEmpty()) {
                        Iterator it = copyOnWriteArrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            if (((ListenerEntry) it.next()).activity.equals(activity)) {
                                activityStillRegistered = true;
                                break;
                            }
                        }
                    }
                    if (!activityStillRegistered) {
                        LayoutExtension wb = this.extension;
                        if (wb != null) {
                            WindowExtensionImpl ee = (WindowExtensionImpl) (Object) wb;
                            ee.unregisterActivity(activity);
                        }
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void addListener(Context context, Executor executor, LayoutConsumer layoutConsumer) {
        Object windowLayoutInfo;
        Activity activity;
        boolean alreadyRegistered;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            lock.lock();
            try {
                if (this.extension == null) {
                    layoutConsumer.accept(new WindowLayoutInfoHolder(LayoutFeatures.INSTANCE));
                    return;
                }
                CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
                if (copyOnWriteArrayList == null || !copyOnWriteArrayList.isEmpty()) {
                    Iterator it = copyOnWriteArrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            alreadyRegistered = false;
                            break;
                        }
                        if (((ListenerEntry) it.next()).activity.equals(activity)) {
                            alreadyRegistered = true;
                            break;
                        }
                    }
                } else {
                    alreadyRegistered = false;
                }
                ListenerEntry listenerEntry = new ListenerEntry(activity, executor, layoutConsumer);
                this.listeners.add(listenerEntry);
                if (alreadyRegistered) {
                    Iterator it2 = this.listeners.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            windowLayoutInfo = null;
                            break;
                        }
                        Object next = it2.next();
                        if (activity.equals(((ListenerEntry) next).activity)) {
                            windowLayoutInfo = next;
                            break;
                        }
                    }
                    ListenerEntry latestListener = (ListenerEntry) windowLayoutInfo;
                    if (latestListener != null) {
                        windowLayoutInfo = latestListener.windowLayoutInfo;
                    } else {
                        windowLayoutInfo = null;
                    }
                    if (windowLayoutInfo != null) {
                        listenerEntry.windowLayoutInfo = (WindowLayoutInfoHolder) windowLayoutInfo;
                        listenerEntry.executor.execute(new LayoutUpdateTask(listenerEntry, (WindowLayoutInfoHolder) windowLayoutInfo, 10));
                    }
                } else {
                    WindowExtensionImpl windowExtensionImpl = (WindowExtensionImpl) (Object) this.extension;
                    Window windows = activity.getWindow();
                    WindowManager.LayoutParams windowAttributes = null;
                    if (windows != null) {
                        windowAttributes = windows.getAttributes();
                    }
                    IBinder windowToken = null;
                    if (windowAttributes != null) {
                        windowToken = windowAttributes.token;
                    }
                    if (windowToken != null) {
                        windowExtensionImpl.registerWindowToken(windowToken, activity);
                    } else {
                        // Register once the window is attached and its token becomes available
                        AttachStateListener onAttachStateChangeListener = new AttachStateListener(windowExtensionImpl, activity);
                        Window window = activity.getWindow();
                        View decorView = window.getDecorView();
                        decorView.addOnAttachStateChangeListener(onAttachStateChangeListener);
                    }
                }
            } finally {
                lock.unlock();
            }
        } else {
            layoutConsumer.accept(new WindowLayoutInfoHolder(LayoutFeatures.INSTANCE));
        }
    }

}
