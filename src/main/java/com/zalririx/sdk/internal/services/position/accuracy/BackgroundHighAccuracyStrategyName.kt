/*
 * Lists the background high-accuracy strategies. The default is DISABLED only when the brand is
 * exactly "HUAWEI"; otherwise it is REPEATING.
 */
package com.zalririx.sdk.internal.services.position.accuracy

import android.os.Build

internal enum class BackgroundHighAccuracyStrategyName {
    LIMITED,

    DISABLED,

    REPEATING;

    companion object {
        val default = if (Build.BRAND == "HUAWEI") DISABLED else REPEATING
    }
}
