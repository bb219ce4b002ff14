/*
 * Classifies lifecycle observer classes and caches the result in infoCache. Kind 2 means a list of
 * adapter constructors was stored in adapterMap, and kind 1 means there is none. getObserverKind
 * first looks for a class named after the observer with its dots replaced by underscores, followed
 * by LifecycleAdapter. If there is no such class and the observer has no OnLifecycleEvent methods,
 * it merges the adapter lists of its LifecycleObserver superclass and interfaces, resolving each
 * of them recursively first.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class GeneratedAdapterRegistry {

    public static final HashMap adapterMap = new HashMap();
    public static final HashMap infoCache = new HashMap();

    /**
     * Reflection failures from newInstance, including an exception thrown inside the adapter
     * constructor, are rethrown wrapped in RuntimeException.
     */
    public static void createAdapter(Constructor adapter, LifecycleObserver observer) {
        try {
            Object instance = adapter.newInstance(observer);
            instance.getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException exception) {
            throw new RuntimeException(exception);
        } catch (InstantiationException exception) {
            throw new RuntimeException(exception);
        } catch (InvocationTargetException exception) {
            throw new RuntimeException(exception);
        }
    }

    public static int getObserverKind(Class observerClass) {
        HashMap<Class<?>, Integer> cache = infoCache;
        // A cached class returns at once, including classes already resolved while resolving one
        // of their subclasses.
        Integer cachedKind = cache.get(observerClass);
        if (cachedKind != null) {
            return cachedKind.intValue();
        }
        // Anonymous and local classes have no canonical name, so they skip every search below and
        // are cached as kind 1.
        String canonicalName = observerClass.getCanonicalName();

        int infoKind = 1;
        Constructor adapter = null;

        if (canonicalName != null) {
            try {
                Package observerPackage = observerClass.getPackage();
                String fullClassName = observerClass.getCanonicalName();
                String packageName;
                if (observerPackage != null) {
                    packageName = observerPackage.getName();
                } else {
                    packageName = "";
                }
                packageName.getClass();
                // This strips the package prefix and its dot. Example: a.b.Outer.Inner gives
                // Outer.Inner, then Outer.Inner., then Outer_Inner_LifecycleAdapter, and finally
                // a.b.Outer_Inner_LifecycleAdapter.
                if (packageName.length() != 0) {
                    fullClassName.getClass();
                    fullClassName = fullClassName.substring(packageName.length() + 1);
                }
                fullClassName.getClass();

                String adapterClassName = fullClassName + '.';
                adapterClassName = IntParser.replace(adapterClassName, ".", "_")
                        + "LifecycleAdapter";
                String finalName;
                if (packageName.length() != 0) {
                    finalName = packageName + "." + adapterClassName;
                } else {
                    finalName = adapterClassName;
                }
                Class adapterClass = Class.forName(finalName);
                // A found adapter class must declare a constructor taking exactly the observer
                // class. Without one, the lookup fails with RuntimeException instead of falling
                // back to reflection.
                adapter = adapterClass.getDeclaredConstructor(observerClass);
                if (!adapter.isAccessible()) {
                    adapter.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                // No generated adapter for this observer
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            HashMap<Class<?>, List<Constructor<?>>> adapterMap = GeneratedAdapterRegistry.adapterMap;
            if (adapter != null) {
                adapterMap.put(observerClass, CollectionUtils.listOf(adapter));
                infoKind = 2;
            } else {
                ReflectionCache reflectionCache = ReflectionCache.INSTANCE;
                // Only a negative scan result is written to callbackCache here. When an annotated
                // method is found, the declared methods go to storeMethods instead.
                HashMap<Class<?>, Boolean> callbackCache = reflectionCache.callbackCache;
                Boolean cachedField = callbackCache.get(observerClass);
                boolean cachedFieldVal;
                if (cachedField == null) {
                    Method[] declaredMethods;
                    try {
                        // getDeclaredMethods fails with NoClassDefFoundError when a method
                        // signature names a class that is absent at runtime.
                        declaredMethods = observerClass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException(
                                "The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    cachedFieldVal = false;
                    for (Method method : declaredMethods) {
                        if (method.getAnnotation(OnLifecycleEvent.class) != null) {
                            reflectionCache.storeMethods(observerClass, declaredMethods);
                            cachedFieldVal = true;
                            break;
                        }
                    }
                    if (!cachedFieldVal) {
                        callbackCache.put(observerClass, false);
                    }
                } else {
                    cachedFieldVal = cachedField;
                }
                // A class with annotated methods keeps kind 1. Otherwise adapters are gathered
                // from its LifecycleObserver supertypes.
                if (!cachedFieldVal) {
                    Class superClass = observerClass.getSuperclass();
                    ArrayList adapterList = null;
                    if (superClass != null && LifecycleObserver.class.isAssignableFrom(superClass)) {
                        superClass.getClass();
                        // If any observer supertype is kind 1, the whole class becomes kind 1 and
                        // is cached and returned at once.
                        if (getObserverKind(superClass) == 1) {
                            infoCache.put(observerClass, 1);
                            return 1;
                        }
                        HashMap<Class<?>, List<Constructor<?>>> localAdapterMap = GeneratedAdapterRegistry.adapterMap;
                        Object superAdapter = localAdapterMap.get(superClass);
                        // The superclass just resolved as kind 2, so its entry exists. The list is
                        // copied so that appending interface adapters leaves the superclass's
                        // entry unchanged.
                        superAdapter.getClass();
                        adapterList = new ArrayList((Collection) superAdapter);
                    }
                    Class[] interfaces = observerClass.getInterfaces();
                    interfaces.getClass();
                    for (Class iface : interfaces) {
                        if (iface != null && LifecycleObserver.class.isAssignableFrom(iface)) {
                            iface.getClass();
                            if (getObserverKind(iface) == 1) {
                                infoCache.put(observerClass, 1);
                                return 1;
                            }
                            // Example: a class whose superclass is not an observer but which
                            // implements two adapted observer interfaces gets both lists
                            // concatenated, in getInterfaces order.
                            if (adapterList == null) {
                                adapterList = new ArrayList();
                            }
                            Object ifaceAdapter = GeneratedAdapterRegistry.adapterMap.get(iface);
                            ifaceAdapter.getClass();
                            adapterList.addAll((Collection) ifaceAdapter);
                        }
                    }
                    // With no observer supertype, adapterList stays null and the class remains
                    // kind 1.
                    if (adapterList != null) {
                        GeneratedAdapterRegistry.adapterMap.put(observerClass, adapterList);
                        infoKind = 2;
                    }
                }
            }
        }

        infoCache.put(observerClass, infoKind);
        return infoKind;
    }
}
