/*
 * Builds a user-agent string from the app's name and version, the Android release, the device and
 * fixed SDK constants. of() scrubs the app-supplied and device parts before inserting them, and a
 * failed package lookup leaves default version values in place instead of throwing.
 */
package com.zalririx.sdk.internal.domains

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * A standardized user agent
 */
internal class UserAgent private constructor(
    @get:JvmName("getValue") val value: String,
    @get:JvmName("getAppName") val appName: String,
) {
    companion object {
        fun of(context: Context, appName: String): UserAgent {
            val packageManager = context.packageManager

            val agentAppName = UserAgentProductScrubber.scrub(appName)

            var appVersionName = DEFAULT_APP_VERSION_NAME
            try {
                // A null versionName also falls back to the default, and a found name is scrubbed
                // before use.
                appVersionName = packageManager.getPackageInfo(context.packageName, 0).versionName
                    ?.let { UserAgentProductScrubber.scrub(it) }
                    ?: DEFAULT_APP_VERSION_NAME
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            val deviceName = getDeviceModel()
            // The comment scrubber turns characters outside its allowed set, such as parentheses,
            // slashes and semicolons, into underscores, so the device name cannot break the
            // comment.
            val agentDeviceName = UserAgentCommentScrubber.scrub(deviceName)

            var appVersionCode: String = DEFAULT_APP_VERSION_CODE
            try {
                // A second package lookup reads versionCode, and a lookup failure keeps the "0"
                // default.
                appVersionCode = packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // keep the default version code
            }

            val buildSdkVersion = getBuildSdkVersion()

            // Example: "App/1.2.3 (os=android/14;dev=Maker One;build=42) ZalririxSDK/31.0.2
            // (build=1)". Parentheses, slashes and semicolons act as separators, so every inserted
            // part is scrubbed first.
            val value = "$agentAppName/$appVersionName " +
                "(os=$AGENT_OS_NAME/$buildSdkVersion;dev=$agentDeviceName;build=$appVersionCode) " +
                "$AGENT_SDK_NAME/$AGENT_SDK_VERSION (build=$AGENT_SDK_VERSION_CODE)"

            // appName is stored in its scrubbed form, not as the raw input.
            return UserAgent(value, agentAppName)
        }

        private fun getDeviceManufacturer() = Build.MANUFACTURER

        private fun getDeviceModel(): String {
            val deviceManufacturer = getDeviceManufacturer()
            val deviceModel: String? = Build.MODEL

            // If the model already contains the manufacturer, do not repeat it
            return if (deviceModel?.contains(deviceManufacturer) == true)
                deviceModel
            else "$deviceManufacturer $deviceModel"
        }

        private fun getBuildSdkVersion() = Build.VERSION.RELEASE

        private const val DEFAULT_APP_VERSION_CODE = "0"
        private const val DEFAULT_APP_VERSION_NAME = "0.0.0"
        private const val AGENT_OS_NAME = "android"
        private const val AGENT_SDK_NAME = "ZalririxSDK"
        private const val AGENT_SDK_VERSION = "31.0.2"
        private const val AGENT_SDK_VERSION_CODE = "1"
    }
}
