/*
 * Resolves fragment classes by name through a static two-level cache, keyed first by class loader
 * and then by class name. Lookup failures are wrapped in CodedException with a message naming the
 * class and the likely cause. instantiateFragment creates a fragment from a class name through the
 * host manager.
 */
package com.cyletec;

public final class FragmentInstantiator {
    /**
     * Static, so every instance and every caller shares one cache of per-loader maps.
     */
    public static final CompactMap classCache = new CompactMap(0);
    public final androidx.fragment.app.FragmentManager host;

    public FragmentInstantiator(androidx.fragment.app.FragmentManager host) {
        this.host = host;
    }

    public static Class loadFragmentClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        CompactMap cache = classCache;
        CompactMap classes = (CompactMap) cache.get(classLoader);
        // The first request for a loader creates and stores its inner map, and later requests
        // reuse it.
        if (classes == null) {
            classes = new CompactMap(0);
            cache.put(classLoader, classes);
        }
        Class cached = (Class) classes.get(className);
        if (cached == null) {
            // Passing false loads the class without running its static initialisers. The result is
            // stored, so a second request with the same loader and name returns the cached Class
            // without calling forName.
            Class<?> loaded = Class.forName(className, false, classLoader);
            classes.put(className, loaded);
            return loaded;
        }
        return cached;
    }

    public static Class loadFragmentClassSafe(ClassLoader classLoader, String className) {
        try {
            return loadFragmentClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            throw new CodedException(StringUtils.concat("Unable to instantiate fragment ", className, ": make sure class name exists"), 5, e);
        } catch (ClassCastException e) {
            throw new CodedException(StringUtils.concat("Unable to instantiate fragment ", className, ": make sure class is a valid subclass of Fragment"), 5, e);
        }
    }

    public final androidx.fragment.app.Fragment instantiateFragment(String className) {
        return androidx.fragment.app.Fragment.instantiate(this.host.x.b, className, null);
    }
}
