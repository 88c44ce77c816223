package com.cyletec

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds the activity result registry of the current activity for code that is not bound to it.
 * The registration is dropped when the activity it belongs to is destroyed.
 */
object ResultRegistryHolder {

    @JvmField
    var registration: RegistryReferences? = null

    @JvmField
    val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            if (registration?.lifecycle?.get() === owner.lifecycle) {
                registration = null
            }
        }
    }
}
