package app

import android.app.Application
import ch.sbb.mobile.android.vnext.common.features.FeatureName
import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggSbbFeature
import ch.sbb.mobile.android.vnext.featureeasyride.EasyRideSbbFeature
import ch.sbb.mobile.android.vnext.featurewidgets.WidgetsSbbFeature

/**
 * Registry of the optional features of the application, looked up by name. A feature that is not
 * registered reads as null: this build has the easter egg, EasyRide and the home screen widgets
 * (the others' modules stand in no version).
 */
object FeatureRegistry {

    private val features = LinkedHashMap<FeatureName, Any>()

    private var application: Application? = null

    fun initialize(application: Application) {
        this.application = application
        features.clear()
        features[FeatureName.EASTEREGG] = EasterEggSbbFeature()
        features[FeatureName.EASYRIDE] = EasyRideSbbFeature()
        features[FeatureName.WIDGETS] = WidgetsSbbFeature()
    }

    operator fun get(name: FeatureName): Any? = features[name]

    fun isSupported(application: Application): Boolean = this.application === application

    fun onUserSwitch(application: Application, sameUser: Boolean) {
        if (!sameUser) {
            initialize(application)
        }
    }
}
