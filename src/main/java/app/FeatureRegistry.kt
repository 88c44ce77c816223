package app

import android.app.Application
import ch.sbb.mobile.android.vnext.common.features.FeatureName

/**
 * Registry of the optional features of the application, looked up by name. A feature that is not
 * registered reads as null.
 */
object FeatureRegistry {

    private val features = LinkedHashMap<FeatureName, Any>()

    private var application: Application? = null

    fun initialize(application: Application) {
        this.application = application
    }

    operator fun get(name: FeatureName): Any? = features[name]

    fun isSupported(application: Application): Boolean = this.application === application

    fun onUserSwitch(application: Application, sameUser: Boolean) {
        if (!sameUser) {
            initialize(application)
        }
    }
}
