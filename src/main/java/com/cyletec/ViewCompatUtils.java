/*
 * Static helpers with no shared state: a status-code-to-name mapping, a child-fragment lookup and
 * factory, and a rounding check that throws. Each method stands alone.
 */
package com.cyletec;

import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import kotlin.Pair;

public abstract class ViewCompatUtils {
    /**
     * Zero-length, so one shared instance can't be changed by anyone using it.
     */
    public static final long[] EMPTY_LONGS = new long[0];

    public static String statusCodeToString(int statusCode) {
        // Named codes run from -1 to 22; 1, 9, 11, 12 and any value outside that range take the
        // default branch.
        switch (statusCode) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 1:
            case 9:
            case 11:
            case 12:
            default:
                // The builder capacity is the digit count plus 21, the length of the prefix, so
                // for 9 it is 22, exactly the size of "unknown status code: 9".
                return StringUtils.appendAndBuild(new StringBuilder(String.valueOf(statusCode).length() + 21), "unknown status code: ", statusCode);
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
            case 21:
                return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22:
                return "RECONNECTION_TIMED_OUT";
        }
    }

    public static TouchfahrplanFragment findChildFragment(androidx.fragment.app.Fragment parentFragment) {
        // findFragmentByTag gives null when no fragment carries the tag, and the cast lets that
        // null through; a fragment of another type under the tag throws ClassCastException.
        return (TouchfahrplanFragment) parentFragment.getChildFragmentManager().findFragmentByTag(TouchfahrplanFragment.TAG);
    }

    public static TouchfahrplanFragment newInstance(boolean openEditMode, Integer numberOfRows) {
        TouchfahrplanFragment touchfahrplanFragment = new TouchfahrplanFragment();
        Pair[] entries = new Pair[2];
        entries[0] = new Pair("ARG_OPEN_EDIT_MODE", Boolean.valueOf(openEditMode));
        entries[1] = new Pair("ARG_NUMBER_OF_ROWS", numberOfRows);
        // numberOfRows may be null and is stored as a null bundle value; openEditMode is boxed so
        // both values fit the Pair array.
        touchfahrplanFragment.setArguments(androidx.core.os.BundleKt.bundleOf(entries));
        return touchfahrplanFragment;
    }

    public static void checkRoundingNecessary(boolean z) {
        // Throws ArithmeticException whenever the flag is false; a true flag returns with no
        // effect.
        if (!z) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
