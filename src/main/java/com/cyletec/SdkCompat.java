/*
 * Static holder for whether the device runs API 27 or later, plus a reflected method and its
 * readiness flag.
 */
package com.cyletec;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class SdkCompat {
    public static final boolean isApi27OrLater = (Build.VERSION.SDK_INT >= 27);
    public static Method hiddenApiMethod;
    public static boolean reflectionReady;
}
