package com.zalririx.sdk.internal.domains

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class UserAgentTest {

    @Test
    fun sdkIdentifiesAppAndDeviceWithSeparatorsScrubbed() {
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("Phone (8);x/y")
        val context = RuntimeEnvironment.getApplication()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)

        val agent = UserAgent.of(context, "My App/2")

        assertEquals("My_App_2", agent.appName)
        assertEquals(
            "My_App_2/${info.versionName ?: "0.0.0"} (os=android/${Build.VERSION.RELEASE};" +
                "dev=Acme Phone _8__x_y;build=${info.versionCode}) ZalririxSDK/31.0.2 (build=1)",
            agent.value
        )
    }

    @Test
    fun modelThatNamesItsMakerIsNotPrefixedTwice() {
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("Acme One")

        val agent = UserAgent.of(RuntimeEnvironment.getApplication(), "App")

        assertEquals(true, agent.value.contains(";dev=Acme One;"))
    }
}
