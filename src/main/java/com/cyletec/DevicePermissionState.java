package com.cyletec;

import android.content.Context;

/**
 * Each numbered state has a synchronous is...Active check. States one to eleven also have an
 * observe stream; the twelfth does not.
 */
public interface DevicePermissionState {

    boolean isFirstStateActive();

    boolean isSecondStateActive();

    boolean isTenthStateActive();
    boolean isEleventhStateActive();

    oc3<Boolean> observeFirstState();

    oc3<Boolean> observeSecondState();

    oc3<Boolean> observeThirdState();

    oc3<Boolean> observeFourthState();

    oc3<Boolean> observeFifthState();
    oc3<Boolean> observeSixthState();
    oc3<Boolean> observeSeventhState();
    oc3<Boolean> observeEighthState();
    oc3<Boolean> observeNinthState();

    oc3<Boolean> observeTenthState();

    oc3<Boolean> observeEleventhState();

    boolean isThirdStateActive();
    boolean isFourthStateActive();
    boolean isFifthStateActive();
    boolean isSixthStateActive();
    boolean isSeventhStateActive();

    boolean isEighthStateActive();
    boolean isNinthStateActive();
    boolean isTwelfthStateActive();

    n31 createPermissionRequest(Context context);

    /**
     * Granted when the check returns 0, which is Android's PERMISSION_GRANTED.
     */
    static boolean isPermissionGranted(Context context, String requestedPermission) {
        return wg.c(context, requestedPermission) == 0;
    }
}
