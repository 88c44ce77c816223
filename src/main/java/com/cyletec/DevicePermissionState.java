/*
 * Contract for twelve on/off device states. Each can be checked now through an is…Active method,
 * and the first eleven can also be observed as Flowable Boolean streams. createPermissionRequest
 * asks for access from a Context, and isPermissionGranted is a shared static helper.
 */
package com.cyletec;

import android.content.Context;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import androidx.core.content.ContextCompat;

public interface DevicePermissionState {

    boolean isFirstStateActive();

    boolean isSecondStateActive();

    boolean isTenthStateActive();
    boolean isEleventhStateActive();

    Flowable<Boolean> observeFirstState();

    Flowable<Boolean> observeSecondState();

    Flowable<Boolean> observeThirdState();

    Flowable<Boolean> observeFourthState();

    Flowable<Boolean> observeFifthState();
    Flowable<Boolean> observeSixthState();
    Flowable<Boolean> observeSeventhState();
    Flowable<Boolean> observeEighthState();
    Flowable<Boolean> observeNinthState();

    Flowable<Boolean> observeTenthState();

    Flowable<Boolean> observeEleventhState();

    boolean isThirdStateActive();
    boolean isFourthStateActive();
    boolean isFifthStateActive();
    boolean isSixthStateActive();
    boolean isSeventhStateActive();

    boolean isEighthStateActive();
    boolean isNinthStateActive();
    boolean isTwelfthStateActive();

    Completable createPermissionRequest(Context context);

    /**
     * Compares the result with 0, which is PackageManager.PERMISSION_GRANTED, so any other result,
     * a denial included, gives false.
     */
    static boolean isPermissionGranted(Context context, String requestedPermission) {
        return ContextCompat.checkSelfPermission(context, requestedPermission) == 0;
    }
}
