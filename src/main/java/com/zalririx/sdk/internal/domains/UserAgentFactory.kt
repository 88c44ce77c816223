/*
 * Builds a UserAgent from the Context and the app name held in the SDK parameters.
 */
package com.zalririx.sdk.internal.domains

import android.content.Context

internal class UserAgentFactory {
    companion object {
        fun userAgent(context: Context, sdkParameters: ZalririxSdkParameters) =
            UserAgent.of(context, sdkParameters.appName.value)
    }
}
