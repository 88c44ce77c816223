package com.cyletec

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference

/**
 * Weak references to the activity result registry and the lifecycle of the activity that holds
 * them, so that keeping them does not keep the activity alive.
 */
class RegistryReferences {

    @JvmField
    var registry: WeakReference<ActivityResultRegistry>? = null

    @JvmField
    var lifecycle: WeakReference<Lifecycle>? = null
}
