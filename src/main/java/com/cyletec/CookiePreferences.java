/*
 * Gives every instance the one process-wide SharedPreferences file named CookiePersistence. The
 * file is opened in private mode (0) on first construction and cached in sPrefs.
 */
package com.cyletec;

import android.content.Context;
import android.content.SharedPreferences;

public final class CookiePreferences {
    public static final ErrorConsumer2 lock = new ErrorConsumer2(18);
    public static SharedPreferences sPrefs;
    public final SharedPreferences prefs;

    public CookiePreferences(Context context) {
        context.getClass();
        ErrorConsumer2 errorConsumer2 = lock;
        SharedPreferences sharedPreferences = sPrefs;
        // The check is repeated under the shared lock, so concurrent first constructions open the
        // file only once; later instances skip the lock entirely.
        if (sharedPreferences == null) {
            synchronized (errorConsumer2) {
                sharedPreferences = sPrefs;
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences("CookiePersistence", 0);
                    sPrefs = sharedPreferences;
                }
            }
            sharedPreferences.getClass();
        }
        this.prefs = sharedPreferences;
    }
}
