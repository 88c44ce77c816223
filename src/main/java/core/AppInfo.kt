package core

import android.content.Context
import android.content.pm.PackageManager

/**
 * Version information of the hosting app.
 */
object AppInfo {
    /**
     * The app's version code, or 0 if the package lookup fails.
     */
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
