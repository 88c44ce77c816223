/*
 * Callback interface that receives Google Play services module install status updates.
 */
package com.cyletec;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public interface ModuleInstallListener {

    void onStatusUpdate(ModuleInstallStatusUpdate update);
}
