/*
 * Static wrappers that cast an object to Android's LocaleManager and read or set the app's
 * locales. A non-LocaleManager argument throws ClassCastException.
 */
package com.cyletec;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class LocaleManagerHelper {
    public static LocaleList getAppLocales(Object obj) {
        return ((LocaleManager) obj).getApplicationLocales();
    }

    public static void setAppLocales(Object obj, LocaleList localeList) {
        ((LocaleManager) obj).setApplicationLocales(localeList);
    }
}
