/*
 * Loading this class runs Bootstrap.ensureInitialized in its static initialiser.
 */
package com.cyletec;

public final class NativeLoader implements ModuleMarker {
    static {
        Bootstrap.ensureInitialized();
    }
}
