/*
 * Binder-capable interface (it extends IInterface) that lists Activity lifecycle, activity-result,
 * permission-result, back-press and window-attach callbacks for a full-screen activity to forward;
 * setCallback gives the implementation a ServiceBinderInterface.
 */
package com.cyletec;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

public interface IFullScreenActivityCallback extends IInterface {
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    boolean onBackPressed();

    void onCreate(Bundle bundle);

    void onDestroy();

    void onFinish();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();

    void onUserLeaveHint();

    void setCallback(ServiceBinderInterface callback);

    void onPause();

    void onAttachedToWindow();
}
