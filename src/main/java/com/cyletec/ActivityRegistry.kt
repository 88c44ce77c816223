package com.cyletec

import android.app.Activity

/**
 * The activities of the app that are alive: each adds itself when it is created and removes itself
 * when it is destroyed.
 */
object ActivityRegistry {

    @JvmField
    val activities: MutableList<Activity> = ArrayList()
}
