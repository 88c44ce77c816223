/*
 * Single-method contract receiving an Intent together with an integer request code.
 */
package com.cyletec;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface IntentLauncher {

  void startForResult(@NonNull Intent intent, int requestCode);
}
